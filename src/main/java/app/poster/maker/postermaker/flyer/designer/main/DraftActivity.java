/*
 * Shows the user's saved drafts by placing a TemplateFragment, configured with category MY_TEMP
 * and zero poster and type ids, in the fragment container. The fragment is replaced on every
 * onResume as well as in onCreate, so the drafts are rebuilt each time the screen comes back to
 * the foreground.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import app.ui.binding.ContentIncludeBinding;
import fragment.TemplateFragment;

public class DraftActivity extends BaseActivity {
    ContentIncludeBinding binding;

    private void setupHeader() {
        binding.includedLayout.captionText.setText(getString(R.string.drafts));
        binding.includedLayout.leftImage.setOnClickListener(this::onBackButtonClick);
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    public void loadMyTempFragment() {
        Fragment fragment = new TemplateFragment();
        Bundle bundle = new Bundle();
        // MY_TEMP is the category string FragmentTemplateActivity reads as user templates from the
        // local database.
        bundle.putString("categoryName", "MY_TEMP");
        bundle.putInt("POSTER_ID", 0);
        bundle.putInt("TYPE_ID", 0);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentIncludeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupHeader();
        loadMyTempFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so a fresh launch commits two replacements.
        loadMyTempFragment();
    }
}
