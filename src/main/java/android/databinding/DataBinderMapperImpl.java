package android.databinding;

/**
 * The mapper that DataBindingUtil creates. As the data-binding compiler writes it, it hands each
 * layout on to the app's own mapper, kr.fenvolio.passphone.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.fenvolio.passphone.DataBinderMapperImpl());
  }
}
