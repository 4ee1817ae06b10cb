/*
 * Base for the app's fragments: each subclass supplies setupComponents and setupListeners, and
 * every fragment is attached with the context that LocaleHelper.onAttach returns.
 */
package app.invision.radbotreceiver.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.invision.radbotreceiver.utils.LocaleHelper;

public abstract class BaseFragment extends Fragment
{

    public abstract void setupComponents(View view);
    public abstract void setupListeners(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(LocaleHelper.onAttach(context));
    }
}
