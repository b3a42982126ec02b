package androidx.databinding;

/**
 * DataBindingUtil's static initialiser runs {@code new androidx.databinding.DataBinderMapperImpl()}.
 * The data binding compiler normally generates this class into the app; databinding-runtime does
 * not ship it. Here the app supplies it: a MergedDataBinderMapper holding the app's own mapper
 * (which in turn lists the baseAdapters mapper in collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garredex.tv.DataBinderMapperImpl());
  }
}
