/*
 * Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the databinding build
 * step generates: the root mapper DataBindingUtil asks. It chains the app's generated mappers
 * (each brings its dependencies through collectDependencies(); every class is asked once), loaded
 * by name so that a module left out of the build is simply skipped.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] APP_MAPPERS = {
            "com.prisavan.hawofit.DataBinderMapperImpl",
            "com.prisavan.module_interaction.DataBinderMapperImpl",
            "com.prisavan.module_service.DataBinderMapperImpl",
            "com.cydetro.android.scaffold.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : APP_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // module not in this build
            }
        }
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
