package app.invision.radbotreceiver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.AuthHandler;
import app.invision.radbotreceiver.models.AuthToken;
import app.invision.radbotreceiver.services.SocketManager;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Sign-in screen and the app's launcher. A good sign-in stores the access token under "token"
 * (every handler sends "bearer " + it), the name (which logout keeps) and the password, starts the
 * socket service and opens the home screen.
 */
public class LoginActivity extends BaseActivity {

    EditText username;
    EditText password;
    Button login;
    TextView forgotPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void setupComponents() {
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        forgotPassword = findViewById(R.id.forgot_password);
        // logout keeps only the name, so after a sign-out only that field comes back filled.
        username.setText(Prefs.getString("userName", ""));
        password.setText(Prefs.getString("password", ""));
    }

    @Override
    public void setupListeners() {
        login.setOnClickListener(v -> loginClicked());
        forgotPassword.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
    }

    /**
     * Each field is trimmed and checked as ForgotPasswordActivity checks its email: an empty one
     * gets an error and nothing is sent.
     */
    public void loginClicked() {
        String name = username.getText().toString().trim();
        String pass = password.getText().toString().trim();
        if (name.equals("")) {
            username.setError("please fill this field");
        } else if (pass.equals("")) {
            password.setError("please fill this field");
        } else {
            signIn(name, pass);
        }
    }

    public void signIn(String name, String pass) {
        showLoadingDialog(getString(R.string.signing_in));
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        AuthHandler.authenticate(name, pass, deviceId, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    AuthToken token = (AuthToken) response;
                    Prefs.putString("token", token.getAccessToken());
                    Prefs.putString("userName", name);
                    Prefs.putString("password", pass);
                    startService(new Intent(LoginActivity.this, SocketManager.class));
                    startActivity(new Intent(LoginActivity.this, TowerStatusActivity.class));
                    finish();
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }
}
