package app.invision.radbotreceiver;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.invision.radbotreceiver.activities.BaseActivity;

/**
 * Hosts one of the area's fragments, as the home screen's pages do (a BaseActivity), while the
 * home screen itself is not in the build.
 */
public class CallsHostActivity extends BaseActivity {
    public static final int CONTAINER = 0x7f7f0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(CONTAINER, fragment).commitNow();
    }

    @Override
    public void setupComponents() {
    }

    @Override
    public void setupListeners() {
    }
}
