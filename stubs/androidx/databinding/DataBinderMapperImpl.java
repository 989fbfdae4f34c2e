// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for
// the application (not run here): the mapper DataBindingUtil uses, merging the app module's mapper (and, through its
// collectDependencies, the libraries' mappers).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanlelin.wtch.DataBinderMapperImpl());
    }
}
