/*
 * Single-screen host that reads the poster flag from its intent and shows a gallery fragment
 * carrying that flag. Like the collection screen, it exposes a static weak instance accessor.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import app.ui.binding.FrameContainerBinding;

import background.GalleryFragment;

import java.lang.ref.WeakReference;

public class GalleryActivity extends BaseActivity {

    /**
     * Weak so the static accessor does not keep a finished activity alive.
     */
    private static WeakReference<GalleryActivity> instance;
    FrameContainerBinding binding;
    boolean isFromPosterActivity;

    public static GalleryActivity getInstance() {
        return instance != null ? instance.get() : null;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Defaults to false when the extra is missing.
        isFromPosterActivity = intent.getBooleanExtra("IsFromPosterActivity", false);
    }

    private void showGalleryFragment() {
        Fragment fragment = new GalleryFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("IsFromPosterActivity", isFromPosterActivity);
        fragment.setArguments(arguments);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Uses replace rather than add, so any fragment already in the container is swapped out
        // instead of stacked under the new one.
        transaction.replace(R.id.U1, fragment);
        transaction.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = new WeakReference<>(this);

        // Extras are read first so the fragment receives the correct flag.
        readIntentExtras();
        showGalleryFragment();

    }
}
