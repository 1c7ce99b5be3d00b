/*
 * Implements many unrelated callback and helper interfaces in one class. kind records the role an
 * instance plays, and target holds the object that role works on. Each method casts target to the
 * type its role needs, so a casting method called on an instance of another role throws
 * ClassCastException. The int constructor builds the target for kinds 11, 20 and 26 and a default
 * target otherwise; the other constructors set their own kind. createLoader, onApplyWindowInsets,
 * get and toString switch on kind: one kind gets a special branch and every other kind gets the
 * default.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cmsplayer.CmsCategory;
import com.example.cmsplayer.CmsResponse;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiTypeWrapper implements MenuPresenterCallback, MenuBuilderCallback, HeaderReader, ContentInfoSource, MenuItemHoverCallback, WindowInsetsListener, ContentInfoBuilder, ModelLoaderProvider, ValueProvider, PageChangeListener, ViewModelCreator, StreamRewinder {
    /**
     * Role tag read by the switching methods. Other constructors fix it to 8, 9, 14, 15, 19, 24 or
     * 25.
     */
    public final int kind;
    /**
     * Object this instance works on. Its expected type depends on kind and the method called.
     */
    public final Object target;

    /**
     * Kind 11 gets a CapacityCache of size 25 and kind 20 gets a LoaderConfig. Kind 26 gets a
     * LinkedHashMap whose third argument true orders iteration by access, least recently used
     * first.
     */
    public MultiTypeWrapper(int i) {
        this.kind = i;
        switch (i) {
            case 11:
                this.target = new CapacityCache(25);
                return;
            case 20:
                this.target = new LoaderConfig(0);
                return;
            case 26:
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            default:
                this.target = new DefaultTarget();
                return;
        }
    }

    @Override
    public int read(byte[] bArr, int i) throws IOException {
        int i2 = 0;
        int i3 = 0;
        // Loops because one InputStream.read may return fewer bytes than asked. For example,
        // asking for 10 from a stream that yields 4 then 6 ends with 10; a stream that ends after
        // 4 returns 4.
        while (i2 < i && (i3 = ((InputStream) this.target).read(bArr, i2, i - i2)) != -1) {
            i2 += i3;
        }
        // Only an end reached before any byte throws. A partial fill returns its count, and a
        // request for 0 bytes returns 0.
        if (i2 == 0 && i3 == -1) {
            throw new EndOfStreamException();
        }
        return i2;
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Forwards a submenu open to the presenter's callback. It returns false when the menu is the
     * presenter's own menu or when no callback is set.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        MenuPresenterBase presenter = (MenuPresenterBase) this.target;
        if (menu != presenter.menu) {
            ((SubMenuImpl) menu).menuItem.getClass();
            MenuPresenterCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Returns false in both branches. With a click callback set, it first asks the host's menu
        // helper to dispatch the selection.
        MenuItemClickCallback clickCallback = ((ActionMenuView) this.target).o0Io0I;
        if (clickCallback != null) {
            ((ToolbarMenuCallbacks) clickCallback).host.menuHostHelper.dispatchMenuItemSelected();
            return false;
        }
        return false;
    }

    @Override
    public ViewModelBase create(Class cls, CreationArgs extras) {
        // Scans every initializer entry. Any entry whose modelClass equals cls yields a new
        // PlainViewModel, and later matches replace it with another instance. With no match,
        // throwIllegalArgument is called with the class name.
        PlainViewModel viewModel = null;
        for (ViewModelInitializerEntry entry : (ViewModelInitializerEntry[]) this.target) {
            if (entry.modelClass.equals(cls)) {
                viewModel = new PlainViewModel();
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        BundleableCreator.throwIllegalArgument("No initializer set for given class " + cls.getName());
        return null;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Big-endian: Java evaluates the left readUInt8 first, which fixes the byte order. For
     * example, bytes 0x12 then 0x34 give 0x1234 (4660). An end of stream at either byte throws.
     */
    @Override
    public int readUInt16() throws IOException {
        // The first byte read is the high byte.
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public ModelLoaderHandle createLoader(LoaderRegistry loaderRegistry) {
        // Kind 11 wraps the CapacityCache created by the int constructor. Every other kind casts
        // target to LoaderConfig, which only kind 20 from that constructor provides.
        switch (this.kind) {
            case 11:
                return new CachedModelLoader(1, (CapacityCache) this.target);
            default:
                return new SimpleModelLoader((LoaderConfig) this.target);
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean z) {
        // Closing a submenu first closes its root menu with close(false). Then the presenter's
        // callback, if any, is told about the original menu.
        if (menu instanceof SubMenuImpl) {
            ((SubMenuImpl) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((MenuPresenterBase) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, z);
        }
    }

    @Override
    public short readUInt8() throws IOException {
        // Returns 0 to 255 as a short. Unlike read, it throws at end of stream instead of
        // returning -1.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public ContentPayload build() {
        // Builds the platform ContentInfo and wraps it in a new kind-9 instance inside a
        // ContentPayload.
        return new ContentPayload(new MultiTypeWrapper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        // Removes only the callbacks posted with this menu as token, which are the delayed
        // runnables that onItemHoverEnter schedules.
        Handler handler = ((CascadingMenu) this.target).handler;
        handler.removeCallbacksAndMessages(menu);
    }

    /**
     * The page scroll, page selection and scroll state callbacks do nothing for this wrapper.
     */
    @Override
    public void onPageScrolled(int i, float f) {
    }

    @Override
    public void onScrollStateChanged(int i) {
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingMenu cascadingMenu = (CascadingMenu) this.target;
        Handler handler = cascadingMenu.handler;
        // A null token clears every pending callback on the handler, not just those for this menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = cascadingMenu.shownMenus;
        int size = arrayList.size();
        int i2 = 0;
        // Finds the menu's index among the shown menus, or -1 if it is absent. In that case
        // nothing is scheduled.
        while (true) {
            if (i2 >= size) {
                i2 = -1;
                break;
            } else if (menu == ((CascadingMenuInfo) arrayList.get(i2)).menu) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 != -1) {
            // The next shown menu, if there is one, goes to the runnable. For example, hovering in
            // index 0 of three menus passes index 1, and hovering in the last menu passes null.
            int i3 = i2 + 1;
            CascadingMenuInfo nextInfo = null;
            if (i3 < arrayList.size()) {
                nextInfo = (CascadingMenuInfo) arrayList.get(i3);
            }
            // Runs 200 ms later with the menu as token, so a hover exit or another hover enter can
            // cancel it first.
            handler.postAtTime(new HoverEnterRunnable(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
        boolean z;
        switch (this.kind) {
            // AppBarLayout stores insets only when it fits system windows. On a change it draws
            // only if l1I1O0o0 is set and the top inset is positive, then requests layout.
            case 4:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                InsetsWrapper appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBarLayout.l11I1l, appliedInsets)) {
                    appBarLayout.l11I1l = appliedInsets;
                    if (appBarLayout.l1I1O0o0 != null && appBarLayout.getTopInset() > 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    appBarLayout.setWillNotDraw(z);
                    appBarLayout.requestLayout();
                }
                return insets;
            default:
                // For CoordinatorLayout, new insets are stored, l1O0l1 records whether there is a
                // top inset, and drawing is skipped only with neither a top inset nor a
                // background. Layout is requested only when the insets differ from the stored
                // ones.
                InsetsImpl insetsImpl = insets.impl;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                if (!Objects.equals(coordinatorLayout.o0I1o0, insets)) {
                    coordinatorLayout.o0I1o0 = insets;
                    boolean z3 = true;
                    if (insets.getSystemWindowInsetTop() > 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    coordinatorLayout.l1O0l1 = z;
                    if (!z && coordinatorLayout.getBackground() == null) {
                        z3 = false;
                    }
                    coordinatorLayout.setWillNotDraw(!z3);
                    if (!insetsImpl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = ViewHelper.animatorMap;
                            if (childAt.getFitsSystemWindows() && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public Object rewindAndGet() {
        // Resets to the mark placed by the InputStream constructor and returns the same stream
        // object, not a copy.
        RewindableInputStream stream = (RewindableInputStream) this.target;
        stream.reset();
        return stream;
    }

    /**
     * Acts only when the registry has a host. It clears stateSaved and stopped, then calls
     * notifyStateNotSaved once at the first non-null fragment and stops.
     */
    public void resetState() {
        FragmentRegistry registry = ((FragmentHostController) this.target).fragmentRegistry;
        if (registry.host != null) {
            registry.stateSaved = false;
            registry.stopped = false;
            registry.nonConfigState.getClass();
            for (Object fragment : registry.fragmentStore.getFragments()) {
                if (fragment == null) {
                    continue;
                }
                EventUtil.notifyStateNotSaved();
                return;
            }
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void cleanup() {
        ((RewindableInputStream) this.target).release();
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        ToolbarMenuCallbacks menuCallbacks = ((ActionMenuView) this.target).O0o0l1I1;
        if (menuCallbacks != null) {
            menuCallbacks.onMenuModeChange(menu);
        }
    }

    /**
     * Kind 16 builds a PairedValue from the pair's two halves. Any other kind copies the seven
     * ConfigBuilder fields into a new Config.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 16:
                ValuePair pair = (ValuePair) this.target;
                return new PairedValue((PrimaryValue) pair.first, (SecondaryValue) pair.second);
            default:
                ConfigBuilder builder = (ConfigBuilder) this.target;
                return new Config(builder.first, builder.second, builder.third, builder.fourth, builder.fifth, builder.sixth, builder.seventh);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * A negative count skips nothing. Because InputStream.skip may return 0 before the end, one
     * read() then probes: a byte counts as one skipped, and -1 stops. For example, asking for 100
     * with 30 left returns 30.
     */
    @Override
    public long skip(long j) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        while (j2 > 0) {
            long skip = inputStream.skip(j2);
            if (skip <= 0) {
                if (inputStream.read() != -1) {
                    skip = 1;
                } else {
                    break;
                }
            }
            j2 -= skip;
        }
        return j - j2;
    }

    @Override
    public String toString() {
        // Only kind 9 prints the wrapped ContentInfo. Other kinds use Object's default form.
        switch (this.kind) {
            case 9:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Marks the start with a 5242880-byte (5 MiB) read limit, so rewindAndGet can reset to it.
     */
    public MultiTypeWrapper(InputStream inputStream, BufferPool bufferPool) {
        this.kind = 24;
        RewindableInputStream stream = new RewindableInputStream(inputStream, bufferPool);
        this.target = stream;
        stream.mark(5242880);
    }

    public MultiTypeWrapper(MapBuilder mapBuilder) {
        this.kind = 19;
        // Copies the builder's values into a new HashMap before wrapping it read-only, so later
        // builder changes do not show through.
        this.target = Collections.unmodifiableMap(new HashMap(mapBuilder.values));
    }

    public MultiTypeWrapper(Context context) {
        this.kind = 25;
        ContextBinding binding = new ContextBinding(context, 4);
        this.target = binding;
    }

    /**
     * The caller pairs kind and target. Nothing checks that the target suits the methods that kind
     * uses.
     */
    public MultiTypeWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public MultiTypeWrapper(TextView textView) {
        this.kind = 15;
        this.target = new TextViewHelper(textView);
    }

    public MultiTypeWrapper(EditText editText) {
        this.kind = 14;
        this.target = new EditTextHelper(editText, 14);
    }

    public MultiTypeWrapper(ContentInfo contentInfo) {
        this.kind = 9;
        // getClass() makes a null contentInfo fail with NullPointerException before it is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public MultiTypeWrapper(ClipData clipData, int i) {
        this.kind = 8;
        // Kind 8 holds a ContentInfo.Builder for the clip and source. setFlags, setLinkUri,
        // setExtras and build work on it.
        this.target = ContentInfoHelper.newBuilder(clipData, i);
    }
}
