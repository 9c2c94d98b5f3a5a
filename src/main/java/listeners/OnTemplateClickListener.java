package listeners;

/**
 * Click on a template of a template list.
 * Its method, onTemplateClick(int position, PMTemplateModel template), needs the template model
 * class (designer.model.PMTemplateModel), which does not stand yet.
 */
public interface OnTemplateClickListener {
}
