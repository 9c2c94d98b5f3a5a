package app.poster.maker.postermaker.flyer.designer.create;

import java.io.Serializable;

/**
 * The object written to a draft's "raw" thumbnail file with Java serialization; the drafts list
 * reads it back with an ObjectInputStream.
 */
public class TemplateDataModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
