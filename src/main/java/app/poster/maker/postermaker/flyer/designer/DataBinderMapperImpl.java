/*
 * Maps a layout resource id to a new binding object for a view inflated from that layout. The
 * lookup takes two steps: the static SparseIntArray turns the R.layout id into a small internal
 * id, and a switch on that id builds the matching binding class. The DataBindingComponent and the
 * root view pass through to it unchanged. A layout not in the table gets null, and the
 * several-roots variant always returns null. Table and constants are fixed when the class loads,
 * so adding a layout needs a new constant, a put in the static block and a case.
 */
package app.poster.maker.postermaker.flyer.designer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ButtonListBinding;
import app.ui.binding.DialogActionsBindingImpl;
import app.ui.binding.DialogButtonsBindingImpl;
import app.ui.binding.DialogTextEditBindingImpl;
import app.ui.binding.DualButtonPanelBindingImpl;
import app.ui.binding.ImageRowBinding;
import app.ui.binding.ImageTextLayoutBinding;
import app.ui.binding.ListContentBinding;
import app.ui.binding.ProgressItemBinding3;
import app.ui.binding.RecyclerListBindingImpl;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.TextRowImpl;
import app.ui.binding.TitleTextBindingImpl;

import databinding.ActivityTrendingBindingImpl;

/**
 * The app's data binding mapper, as the data binding compiler writes it: for each data binding
 * layout, the binding class that binds it. The layouts are plain here (aapt2 runs no data binding
 * pass), so their roots carry no "layout/..." tag to check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1 and are unique, because SparseIntArray.get answers 0 for an unknown
     * key; 0 must stay free to mean "no binding".
     */
    private static final int LAYOUT_ACTIVITYTRENDING = 1;

    private static final int LAYOUT_L = 2;

    private static final int LAYOUT_U0 = 3;

    private static final int LAYOUT_A1 = 4;

    private static final int LAYOUT_A2 = 5;

    private static final int LAYOUT_C1 = 6;

    private static final int LAYOUT_IMAGETEXT = 7;

    private static final int LAYOUT_O0 = 8;

    private static final int LAYOUT_R0 = 9;

    /**
     * R.layout.U0 and R.layout.u0 are separate resources whose names differ only in case, so each
     * has its own internal id and binding class.
     */
    private static final int LAYOUT_U0_LOWER = 10;

    private static final int LAYOUT_W0 = 11;

    private static final int LAYOUT_Z0 = 12;

    private static final int LAYOUT_IMAGEROW = 13;

    private static final int LAYOUT_DIALOGTEXTEDIT = 14;

    /**
     * Sized for the 14 entries put below, one per constant; the array grows by itself if more are
     * put.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trending, LAYOUT_ACTIVITYTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.L, LAYOUT_L);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.U0, LAYOUT_U0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a1, LAYOUT_A1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a2, LAYOUT_A2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c1, LAYOUT_C1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_row, LAYOUT_IMAGEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text, LAYOUT_IMAGETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o0, LAYOUT_O0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r0, LAYOUT_R0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u0, LAYOUT_U0_LOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w0, LAYOUT_W0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z0, LAYOUT_Z0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_edit, LAYOUT_DIALOGTEXTEDIT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 when layoutId has no entry, for example for a layout that
        // has no binding class here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive ids were stored, so any unknown layout skips the switch and falls through
        // to the null return.
        if (localizedLayoutId > 0) {
            // Cases go by internal id, not by resource id, so the order of the puts and the order
            // of the cases need not match. For example, R.layout.image_row is put before
            // image_text but has the larger constant 13.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYTRENDING:
                    return new ActivityTrendingBindingImpl(component, view);
                case LAYOUT_L:
                    return new SingleTextBinding(component, view);
                case LAYOUT_U0:
                    return new TitleTextBindingImpl(component, view);
                case LAYOUT_A1:
                    return new ProgressItemBinding3(component, view);
                case LAYOUT_A2:
                    return new TextRowImpl(component, view);
                case LAYOUT_C1:
                    return new DialogActionsBindingImpl(component, view);
                case LAYOUT_IMAGEROW:
                    return new ImageRowBinding(component, view);
                case LAYOUT_IMAGETEXT:
                    return new ImageTextLayoutBinding(component, view);
                case LAYOUT_O0:
                    return new ListContentBinding(component, view);
                case LAYOUT_R0:
                    return new DialogButtonsBindingImpl(component, view);
                case LAYOUT_U0_LOWER:
                    return new DualButtonPanelBindingImpl(component, view);
                case LAYOUT_W0:
                    return new RecyclerListBindingImpl(component, view);
                case LAYOUT_Z0:
                    return new ButtonListBinding(component, view);
                case LAYOUT_DIALOGTEXTEDIT:
                    return new DialogTextEditBindingImpl(component, view);
            }
        }
        // Reached for an unmapped layout, and also for a mapped id that has no case, which the
        // current table does not produce.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data binding layout of the app has a <merge> root, so none binds several roots.
        return null;
    }
}
