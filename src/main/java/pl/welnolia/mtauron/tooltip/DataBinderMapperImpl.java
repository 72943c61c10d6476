/*
 * Maps the tooltip module's layout id and view tag to its generated binding, and tags back to
 * layout ids. The data binding framework also reaches the base adapters' mapper through
 * collectDependencies.
 */
package pl.welnolia.mtauron.tooltip;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import pl.welnolia.mtauron.tooltip.databinding.LayoutTooltipBindingImpl;

/**
 * The tooltip library's mapper: its one binding layout, layout_tooltip.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns null for any other layout id, which leaves that layout to another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.layout_tooltip) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a RuntimeException, while a wrong tag throws
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/layout_tooltip_0".equals(tag)) {
        return new LayoutTooltipBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_tooltip is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is mapped here, so this form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for any tag it doesn't know.
    return "layout/layout_tooltip_0".equals(tag) ? R.layout.layout_tooltip : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for ids other than 0 and 20.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Id 20 is the one LayoutTooltipBindingImpl.setVariable checks.
      sKeys.put(20, "tooltip");
    }
  }
}
