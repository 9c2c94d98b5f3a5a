/*
 * Lists the stored drafts of the current type from TemplateDatabase in a two-column grid and
 * starts PMPosterActivity for the draft tapped. The fragment arguments are read once in
 * onCreateView and supply two things: the category name given to the adapter, and the poster and
 * type ids passed on to the editor. Each onResume queries the database again and builds a new
 * adapter, so drafts saved or removed elsewhere show up when the page returns. The empty view is
 * visible only when the query returns no drafts.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.TemplateAdapter;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import listeners.OnTemplateClickListener;
import o5.AppUtils;
import utils.PrefsHelper;

// The user's saved drafts (posters, or logos when the logo mode is on), newest first: a draft opens
// in the editor where it was left; its delete button removes it (with its texts and layers).
public class TemplateFragment extends Fragment {
    private RecyclerView templateList;
    private TextView emptyView;
    private ArrayList<PMTemplateModel> templates = new ArrayList<>();
    /**
     * Stays "MY_TEMP" when the fragment has no arguments or the arguments lack the categoryName
     * key.
     */
    private String categoryName = "MY_TEMP";
    private int posterId;
    private int typeId;

    /**
     * Built once as a method reference to openTemplate and handed to every adapter that
     * loadTemplates creates.
     */
    private final OnTemplateClickListener templateClickListener = this::openTemplate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template, container, false);
        templateList = view.findViewById(R.id.template_list);
        emptyView = view.findViewById(R.id.template_empty);
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryName = arguments.getString("categoryName", "MY_TEMP");
            posterId = arguments.getInt("POSTER_ID", 0);
            typeId = arguments.getInt("TYPE_ID", 0);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTemplates();
    }

    /**
     * The boolean preference under AppUtils.LOGO_TYPE_NAME chooses the type: true gives "LOGO",
     * while false or unset gives "USER".
     */
    private String draftType() {
        return PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ? "LOGO" : "USER";
    }

    private void loadTemplates() {
        // Without an attached activity there is no context to open the database with, so nothing
        // is loaded.
        if (getActivity() == null) {
            return;
        }
        TemplateDatabase database = TemplateDatabase.getInstance(getActivity());
        templates = database.getTemplatesByType(draftType());
        // The database is closed straight after the read, and the returned list is kept in
        // templates for openTemplate.
        database.close();
        templateList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        templateList.setAdapter(new TemplateAdapter(getActivity(), templates, categoryName, templateClickListener));
        emptyView.setVisibility(templates.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The editor reloads the drafts of the same type and takes the one at this position.
    private void openTemplate(int position, PMTemplateModel template) {
        // The reported position is only the fallback. The id search replaces it with the draft's
        // index in templates: a tap reporting position 3 on the draft with id 17, which sits at
        // index 1, sends 1. If no id matches, the reported position is sent unchanged.
        int index = position;
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i).getTEMPLATE_ID() == template.getTEMPLATE_ID()) {
                index = i;
                break;
            }
        }
        Intent intent = new Intent(getActivity(), PMPosterActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", categoryName);
        intent.putExtra("poster_id", posterId);
        intent.putExtra("type_id", typeId);
        intent.putExtra("POSTER_DATA_MODEL", template);
        startActivity(intent);
    }
}
