/*
 * The merged mapper starts with one child, the app's generated mapper, added in the constructor so
 * that every layout lookup can reach it.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper that {@link DataBindingUtil}
 * creates. It merges the app's mapper, which in turn brings in those of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zaltatro.efile.DataBinderMapperImpl());
  }
}
