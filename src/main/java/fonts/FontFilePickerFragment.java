/*
 * Lets the user import a .ttf or .otf font file from the system document picker into the user
 * fonts directory. onViewCreated wires the action button to launchFilePicker, and the picker
 * result comes back to handlePickedFile through the launcher registered at construction.
 * handlePickedFile resolves the picked URI to a path, rejects other extensions and names already
 * present, and copies the file. If it then finds the file under the font collection path, it
 * rewrites the font table with the new font first. Nothing runs unless the activity captured in
 * onCreateView is non-null.
 */
package fonts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.FontModel;

import app.ui.binding.ButtonBarBinding2;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import storage.AppStorage;

import storage.BackgroundRepository;

import utils.StoragePaths;
import utils.ViewUtils;

import logging.Logger;

public class FontFilePickerFragment extends Fragment {
    FragmentActivity activity;
    ButtonBarBinding2 binding;
    ActivityResultLauncher<Intent> filePickerLauncher;

    public FontFilePickerFragment() {
        // Registration happens in the constructor because the activity-result API needs launchers
        // registered before the fragment is created.
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handlePickedFile
        );
    }

    private void handlePickedFile(ActivityResult result) {
        // -1 is Activity.RESULT_OK, so a cancelled pick does nothing.
        if (result.getResultCode() == -1) {
            try {
                Intent data = result.getData();
                if (data != null && activity != null) {
                    String filePath = ViewUtils.getPathFromUri(activity, data.getData());
                    if (filePath != null && !filePath.equals("")) {
                        // The extension test is case-sensitive, so a file ending in .TTF falls
                        // through to the R.string.a2 toast.
                        if (filePath.endsWith(".ttf") || filePath.endsWith(".otf")) {
                            String fontName = new File(filePath).getName();
                            boolean fontExists = false;
                            ArrayList<String> fontPaths = new ArrayList<>(BackgroundRepository.listFontFiles(AppStorage.userFontsDir));
                            if (fontPaths.size() > 0) {
                                for (int i2 = 0; i2 < fontPaths.size(); i2++) {
                                    // Matching is by substring of each stored path, so a name like
                                    // A.ttf also matches a stored XA.ttf. Each match shows its own
                                    // toast.
                                    if (fontPaths.get(i2).contains(fontName)) {
                                        fontExists = true;
                                        Toast.makeText(activity, getString(R.string.T0), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            if (!fontExists) {
                                try {
                                    File importDir = new File(AppStorage.userFontsDir);
                                    if (!importDir.exists() && importDir.mkdir()) {
                                        Logger.debug("", "");
                                    }

                                    // From API 29 the file is copied through the content URI. On
                                    // older versions it is read from the resolved path.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        BackgroundRepository.copyFromUri(activity, data.getData(), importDir, fontName);
                                    } else {
                                        BackgroundRepository.copyFile(new File(filePath), importDir, true);
                                    }

                                    String fontFileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                                    // The table is rewritten only if the copied file is found at
                                    // this path, but the S0 toast appears either way.
                                    if (new File(StoragePaths.fontCollectionPath + fontFileName).exists()) {
                                        TemplateDatabase fontStore = new TemplateDatabase(activity.getApplicationContext());
                                        ArrayList<FontModel> allFontModels = fontStore.getAllFonts();
                                        // The table is cleared and rebuilt. The new font gets
                                        // order 0 and the existing fonts, in getAllFonts order,
                                        // get 1 to n, so three old fonts become 1, 2 and 3.
                                        fontStore.clearFonts();

                                        FontModel fontModel = new FontModel();
                                        fontModel.setFontPath(StoragePaths.fontCollectionPath + fontFileName);
                                        fontModel.setOrder(0);
                                        fontStore.insertFont(fontModel);

                                        for (int i3 = 0; i3 < allFontModels.size(); i3++) {
                                            allFontModels.get(i3).setOrder(i3 + 1);
                                            fontStore.insertFont(allFontModels.get(i3));
                                        }
                                    }

                                    Toast.makeText(activity, getString(R.string.S0), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Toast.makeText(activity, getString(R.string.a2), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.c3), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void launchFilePicker(View v) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Any MIME type can be picked, and the .ttf/.otf check happens afterwards in
        // handlePickedFile.
        intent.setType("*/*");
        filePickerLauncher.launch(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ButtonBarBinding2.inflate(getLayoutInflater(), container, false);
        activity = getActivity();

        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (activity != null) {
            ViewUtils.setupActionButton(activity, binding.actionButton);

            binding.actionButton.setOnClickListener(this::launchFilePicker);
        }
    }
}
