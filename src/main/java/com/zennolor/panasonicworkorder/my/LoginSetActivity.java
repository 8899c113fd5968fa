/*
 * Shows the logged-in phone number in masked form and four switches for login methods (phone,
 * password, fingerprint, face), each saved under its own preference key. Three of the switches
 * write their new state straight to preferences. Turning fingerprint on instead creates an AES key
 * in the Android KeyStore, initialises an encrypting Cipher with it and opens
 * FingerprintDialogFragment. The setting is saved as on only when the dialog reports success
 * through onAuthenticated. If the user fails or cancels, onError or onCancel turns the switch back
 * off, which saves it as off.
 */
package com.zennolor.panasonicworkorder.my;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.zennolor.commons.utils.DeviceUtils;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.utils.ToolbarUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.login.IFingerPrint;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.view.FingerprintDialogFragment;
import com.zennolor.panasonicworkorder.view.LifecycleActivity;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * @Description: 我的：登录方式
 */
public class LoginSetActivity extends LifecycleActivity
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, IFingerPrint {

    private TextView login_set_name;
    private ImageView login_set_face_icon, login_set_phone_icon, login_set_pwd_icon,
            login_set_fingerprint_icon, setting_head;
    private SwitchCompat login_set_phone_switch, login_set_pwd_switch, login_set_fingerprint_switch,
            login_set_face_switch;
    private Handler handler;

    /**
     * Alias of the KeyStore entry that initKey creates and initCipher reads. Using the same alias
     * each time means a new key simply replaces the old one.
     */
    private static final String DEFAULT_KEY_NAME = "default_key";
    private KeyStore keyStore;
    private FingerprintDialogFragment fragment;

    @TargetApi(23)
    private void initCipher() {
        try {
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerPrintDialog(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @TargetApi(23)
    private void initKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(
                    KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void showFingerPrintDialog(Cipher cipher) {
        fragment = new FingerprintDialogFragment();
        fragment.setCipher(cipher);
        fragment.show(getFragmentManager(), "fingerprint");
    }

    public static void start(AppCompatActivity context) {
        Intent intent = new Intent(context, LoginSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_set);
        Toolbar toolbar = ToolbarUtils.getCenterToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = ToolbarUtils.getCenterToolbarTitle(this);
        title.setText("登录方式");
        login_set_name = findViewById(R.id.login_set_name);
        // Masks an 11-character number, for example 13812345678 becomes 138****5678: the first
        // three and last four characters are kept. Any other length is shown as is.
        String phone = SingleInstanceModel.getInstance().getLoginResponseModel().getData().getPhone();
        if (phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }
        login_set_name.setText(phone);

        login_set_face_icon = findViewById(R.id.login_set_face_icon);
        login_set_phone_icon = findViewById(R.id.login_set_phone_icon);
        login_set_pwd_icon = findViewById(R.id.login_set_pwd_icon);
        login_set_fingerprint_icon = findViewById(R.id.login_set_fingerprint_icon);

        login_set_phone_switch = findViewById(R.id.login_set_phone_switch);
        login_set_pwd_switch = findViewById(R.id.login_set_pwd_switch);
        login_set_fingerprint_switch = findViewById(R.id.login_set_fingerprint_switch);
        login_set_face_switch = findViewById(R.id.login_set_face_switch);

        // Phone and password login default to on and fingerprint and face default to off when
        // nothing has been saved yet.
        if ((Boolean) SharedPreferencesUtils.getInstance(this)
                .getParam("login_set_phone_switch", true)) {
            login_set_phone_switch.setChecked(true);
        } else {
            login_set_phone_switch.setChecked(false);
        }

        if ((Boolean) SharedPreferencesUtils.getInstance(this)
                .getParam("login_set_pwd_switch", true)) {
            login_set_pwd_switch.setChecked(true);
        } else {
            login_set_pwd_switch.setChecked(false);
        }

        if ((Boolean) SharedPreferencesUtils.getInstance(this).getParam(
                "login_set_fingerprint_switch", false)) {
            login_set_fingerprint_switch.setChecked(true);
        } else {
            login_set_fingerprint_switch.setChecked(false);
        }

        if ((Boolean) SharedPreferencesUtils.getInstance(this).getParam(
                "login_set_face_switch", false)) {
            login_set_face_switch.setChecked(true);
        } else {
            login_set_face_switch.setChecked(false);
        }

        // Listeners are attached only after the saved states are applied, so restoring them does
        // not write to preferences or start fingerprint setup.
        login_set_phone_switch.setOnCheckedChangeListener(this);
        login_set_pwd_switch.setOnCheckedChangeListener(this);
        login_set_fingerprint_switch.setOnCheckedChangeListener(this);
        login_set_face_switch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.login_set_phone_switch:
                SharedPreferencesUtils.getInstance(this)
                        .setParam("login_set_phone_switch", b);
                break;
            case R.id.login_set_pwd_switch:
                SharedPreferencesUtils.getInstance(this)
                        .setParam("login_set_pwd_switch", b);
                break;
            case R.id.login_set_fingerprint_switch:
                // Setup starts only when the device supports fingerprints and the switch has just
                // been turned on. Turning it off, or lacking hardware, forces it off and saves
                // off.
                if (DeviceUtils.supportFingerprint() && compoundButton.isChecked()) {
                    initKey();
                    initCipher();
                } else {
                    compoundButton.setChecked(false);
                    SharedPreferencesUtils.getInstance(this).setParam(
                            "login_set_fingerprint_switch", false);
                }
                break;
            case R.id.login_set_face_switch:
                SharedPreferencesUtils.getInstance(this)
                        .setParam("login_set_face_switch", b);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAuthenticated() {
        if (handler == null) {
            handler = new Handler();
        }
        fragment.dismiss();
        createMaterialDialog("");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show("指纹登录设置成功");
                dismissDialog();
            }
        }, 1500);
        SharedPreferencesUtils.getInstance(this).setParam(
                "login_set_fingerprint_switch", true);
    }

    @Override
    public void onError() {
        // Unchecking the switch calls onCheckedChanged again, which stores the fingerprint setting
        // as off.
        login_set_fingerprint_switch.setChecked(false);
    }

    @Override
    public void onCancel() {
        login_set_fingerprint_switch.setChecked(false);
    }
}
