package com.zennolor.panasonicworkorder.view;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.login.IFingerPrint;

import javax.crypto.Cipher;

/**
 * Dialog that listens for a fingerprint while it is visible and reports the outcome to the host
 * activity, which must implement IFingerPrint. On success the host dismisses the dialog itself.
 */
@TargetApi(23)
public class FingerprintDialogFragment extends DialogFragment {

    private FingerprintManager fingerprintManager;
    private CancellationSignal mCancellationSignal;
    private Cipher mCipher;
    private IFingerPrint mCallback;
    private TextView errorMsg;

    /**
     * Set when the dialog itself stops listening, so the cancel error that follows is not shown
     * or reported as a failure.
     */
    private boolean isSelfCancelled;

    /**
     * The cipher must be initialised with a key that requires user authentication; it is what a
     * matching fingerprint unlocks.
     */
    public void setCipher(Cipher cipher) {
        mCipher = cipher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement IFingerPrint.
        mCallback = (IFingerPrint) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FingerprintManager exists only from API 23, hence the TargetApi on the class.
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        // Only the cancel button closes the dialog, so every outcome reaches the host.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        errorMsg = v.findViewById(R.id.fingerprint_error_msg);
        v.findViewById(R.id.fingerprint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopListening sets isSelfCancelled before the cancel error arrives, so the host
                // gets onCancel instead of onError. The onPause call that follows finds no signal
                // and does nothing.
                dismiss();
                stopListening();
                mCallback.onCancel();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh session with a new signal, because onPause cancels the
        // previous one.
        startListening(mCipher);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the sensor; the cancel error this causes is ignored because
        // the flag is now set.
        stopListening();
    }

    private void startListening(Cipher cipher) {
        // Cleared so errors from this new session are reported again.
        isSelfCancelled = false;
        mCancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // After an error (too many attempts, sensor unavailable, timeout) the
                        // sensor has stopped listening, so the dialog closes and the host is told
                        // it failed.
                        if (!isSelfCancelled) {
                            ToastUtil.show(errString.toString());
                            dismiss();
                            mCallback.onError();
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        // Hints such as a finger moved too fast; the sensor keeps listening.
                        errorMsg.setText(helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        errorMsg.setText("指纹认证成功");
                        // The session ends after a match, but the dialog stays open until the host
                        // dismisses it.
                        mCallback.onAuthenticated();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A finger that does not match: the sensor keeps listening for another try.
                        errorMsg.setText("指纹认证失败，请再试一次");
                    }
                }, null);
    }

    private void stopListening() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
            // Set only when a live session was cancelled, so a repeat call changes nothing.
            isSelfCancelled = true;
        }
    }
}
