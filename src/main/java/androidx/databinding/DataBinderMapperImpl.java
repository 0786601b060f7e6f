package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name; real builds generate it. It lists the
 * app's mapper, which collects the module mappers in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soldevex.DataBinderMapperImpl());
  }
}
