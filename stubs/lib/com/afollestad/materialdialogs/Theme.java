// Stand-in for material-dialogs' Theme: light or dark dialog colours.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
