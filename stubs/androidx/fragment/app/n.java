// Stand-in for androidx's DialogFragment under its shrunk name.
package androidx.fragment.app;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n extends DialogFragment {
    /** The arguments. */
    public Bundle w;
    /** The dialog's style and theme, applied after z. */
    public int o0, p0;

    @Override
    public void onCreate(Bundle state) {
        z(state);
        setStyle(o0, p0);
    }

    public void z(Bundle state) {
        super.onCreate(state);
        w = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return A(inflater, container, state);
    }

    public View A(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        w(requestCode, resultCode, data);
    }

    public void w(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        F(requestCode, permissions, results);
    }

    public void F(int requestCode, String[] permissions, int[] results) {
    }

    public t_2 M() {
        return f();
    }

    public t_2 f() {
        return (t_2) getActivity();
    }

    public Context i() {
        return getContext();
    }

    public Resources m() {
        return getResources();
    }
}
