/*
 * Handle to a built dialog: callers can change its title and content afterwards, reach its
 * buttons, input field, custom view or list, and show or dismiss it.
 */
package com.zennolor.commons.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public interface IMaterialDialog {

    void setTitle(CharSequence title);

    void setContent(CharSequence content);

    TextView getNegativeButton();

    TextView getNeutralButton();

    TextView getPositiveButton();

    EditText getInputEditText();

    View getCustomView();

    RecyclerView getRecyclerView();

    void dismiss();

    void show();

}
