package androidx.databinding;

/** Hand-written stand-in for the class the data binding compiler generates. DataBindingUtil needs it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.runfastpeisong.DataBinderMapperImpl());
  }
}
