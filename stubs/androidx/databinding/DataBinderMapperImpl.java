// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler
// generates in the app's build (not served here): the merged mapper DataBindingUtil asks,
// made of the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.poster.maker.postermaker.flyer.designer.DataBinderMapperImpl());
    }
}
