package androidx.databinding;

/**
 * What the data-binding build step generates for the app: DataBindingUtil's mapper, which merges
 * the app's mapper (and through it the libraries' ones).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pl.welnolia.mtauron.DataBinderMapperImpl());
  }
}
