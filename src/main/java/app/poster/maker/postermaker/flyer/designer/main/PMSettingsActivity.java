/*
 * Settings screen: it inflates a frame-container layout, sets the toolbar caption and back arrow,
 * and shows a SettingsFragment inside it.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import app.ui.binding.FrameContainerBinding2;

import fragment.SettingsFragment;

public class PMSettingsActivity extends BaseActivity {

    FrameContainerBinding2 binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContainerBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        setupToolbar();
        showFragment(new SettingsFragment());
    }

    private void setupToolbar() {
        binding.innerBinding.captionText.setText(getString(R.string.W2));
        binding.innerBinding.leftImage.setOnClickListener(this::onBackClicked);
    }

    /**
     * The back arrow goes through the back dispatcher, so registered callbacks apply just as they
     * do for the system back key.
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * replace removes any fragment already attached under that id before adding the new one, and
     * commit schedules the change instead of running it at once.
     */
    private void showFragment(final Fragment fragment) {
        final FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.d2, fragment);
        ft.commit();
    }
}
