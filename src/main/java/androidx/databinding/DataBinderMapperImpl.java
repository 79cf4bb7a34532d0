package androidx.databinding;

/**
 * Normally written by the data-binding compiler: the mapper DataBindingUtil loads, which merges the
 * app's mapper (and, through it, the library mappers it names).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ir.norvizo.DataBinderMapperImpl());
  }
}
