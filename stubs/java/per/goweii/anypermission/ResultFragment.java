package per.goweii.anypermission;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Headless fragment that opens a system page and runs onReturn when the user comes back. */
@SuppressWarnings("deprecation")
public class ResultFragment extends Fragment {
    private static final int REQUEST_CODE = 0x3A6;
    private Intent intent;
    private Runnable onReturn;

    static void start(FragmentActivity activity, Intent intent, Runnable onReturn) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.onReturn = onReturn;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (intent == null) {
            remove();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return;
        Runnable callback = onReturn;
        onReturn = null;
        remove();
        if (callback != null) callback.run();
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
