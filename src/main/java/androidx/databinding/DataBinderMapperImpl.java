package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, generated in a Gradle build: it merges the
 * app's mapper, which in turn collects the modules' mappers. The modules' mappers are added here
 * as well (the app's mapper adds the same ones); the app's mapper is named by class, the form the
 * generated mapper uses for mappers it loads on first need.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belleria.analytics.DataBinderMapperImpl());
    addMapper(new com.belleria.local.DataBinderMapperImpl());
    addMapper(new com.belleria.messenger.DataBinderMapperImpl());
    addMapper(new com.belleria.models.DataBinderMapperImpl());
    addMapper(new com.belleria.onboarding.DataBinderMapperImpl());
    addMapper(new com.belleria.qualification.DataBinderMapperImpl());
    addMapper(new com.belleria.referral.DataBinderMapperImpl());
    addMapper(new com.belleria.remote.DataBinderMapperImpl());
    addMapper(new com.belleria.repository.DataBinderMapperImpl());
    addMapper(new com.belleria.sharedfeature.DataBinderMapperImpl());
    addMapper(new com.belleria.supplements.DataBinderMapperImpl());
    addMapper(new com.belleria.support.DataBinderMapperImpl());
    addMapper(new com.belleria.uicomponent.DataBinderMapperImpl());
    addMapper(new com.belleria.validator.DataBinderMapperImpl());
    addMapper("com.zalridex.belleria.app.DataBinderMapperImpl");
  }
}
