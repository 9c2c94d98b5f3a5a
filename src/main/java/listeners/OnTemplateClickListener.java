package listeners;

import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;

/**
 * Click on a template of a template list: its position in the list and its model.
 */
public interface OnTemplateClickListener {
    void onTemplateClick(int position, PMTemplateModel template);
}
