package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, generated in a Gradle build: it merges the
 * app's mapper, which in turn collects the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalridex.belleria.app.DataBinderMapperImpl());
  }
}
