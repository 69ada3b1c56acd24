/*
 * Inflates each generated view binding listed in BINDINGS through its static
 * inflate(LayoutInflater) method, by reflection. For each it checks that the root and every public
 * instance field are non-null. Where a binding has a field named main or rl, that field must be
 * the very root object. The inflater is themed with AppTheme so layouts that use theme attributes
 * can inflate.
 */
package com.example.ssdwallpaper.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.example.ssdwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Only the bindings named here are checked, so a new layout needs its own entry.
     */
    private static final Class<?>[] BINDINGS = {ActivityAboutBinding.class, ActivityLiveWallDetailsBinding.class,
            ActivityLoggedDevicesBinding.class, ActivityProfileEditBinding.class, ActivityRegisterBinding.class,
            ActivitySearchWallBinding.class, ActivitySetwallpaperBinding.class, ActivitySplashBinding.class,
            ActivitySubCategoriesBinding.class, ActivitySubscriptionBinding.class, ActivityTransactionBinding.class,
            ActivityWallByCatBinding.class, ActivityWallByFeaturedBinding.class, NavHeaderMainBinding.class};

    @Test
    public void eachBindingInflatesItsLayoutAndBindsEveryView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Class<?> bindingClass : BINDINGS) {
            // bind() casts each view to its field's type and throws on a missing one
            ViewBinding binding = (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            assertNotNull(bindingClass.getSimpleName(), root);
            for (Field field : bindingClass.getFields()) {
                // Static members are skipped. Only instance fields hold bound views.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(bindingClass.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            // Some bindings also expose the root view under a field of its own. assertSame
            // requires it to be the same object that getRoot() returned.
            for (String rootField : new String[]{"main", "rl"}) {
                try {
                    assertSame(root, bindingClass.getField(rootField).get(binding));
                } catch (NoSuchFieldException ignored) {
                    // this layout's root has no field of its own
                }
            }
        }
    }
}
