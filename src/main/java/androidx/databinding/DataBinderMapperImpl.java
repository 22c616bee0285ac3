package androidx.databinding;

/** DataBindingUtil instantiates this class by name; the data-binding compiler generates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixtevo.playlet.DataBinderMapperImpl());
  }
}
