package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil looks up by this name: the app's own mapper and, through
 * its dependencies, the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralbemex.lynx.DataBinderMapperImpl());
    }
}
