/*
 * Obtains the WebView provider's support library factory by reflection and keeps one adapter
 * instance per class load. createReflectionHandler picks the class loader of the WebView
 * implementation, loads the glue's reflection utility class through it and invokes its static
 * factory method to get an InvocationHandler. The static initializer of ProviderHolder wraps that
 * handler as a boundary interface proxy inside an adapter, falling back to an
 * incompatible-provider factory when the glue class is absent.
 */
package app.webview.compat;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactoryAdapter;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Loads a {@link WebViewProviderFactory} via reflection.
 *
 * <p>{@link ProviderHolder#factory} is initialized on first access of {@link ProviderHolder}.
 */
public final class WebViewProviderLoader {

    public static final class ProviderHolder {
        public static final WebViewProviderFactory factory;

        static {
            // ClassNotFoundException is the only failure treated as recoverable; the other
            // reflection failures become RuntimeException, which during static initialization
            // surfaces as ExceptionInInitializerError and leaves ProviderHolder unusable.
            WebViewProviderFactory result;
            try {
                result =
                        new WebViewProviderFactoryAdapter(
                                BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                                        WebViewProviderFactoryBoundaryInterface.class,
                                        WebViewProviderLoader.createReflectionHandler()));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (ClassNotFoundException cnfe) {
                // The WebView package has no support library glue.
                result = new IncompatibleApkWebViewProviderFactory();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            factory = result;
        }
    }

    public static InvocationHandler createReflectionHandler()
            throws IllegalAccessException,
            InvocationTargetException,
            ClassNotFoundException,
            NoSuchMethodException {
        ClassLoader clazzLoader;
        // From API 28 the loader comes from Api28Helper.getWebViewClassLoader; below 28 the hidden
        // static WebView.getFactory is called reflectively and the class loader of the object it
        // returns is used.
        if (Build.VERSION.SDK_INT >= 28) {
            clazzLoader = Api28Helper.getWebViewClassLoader();
        } else {
            Object factoryObject = null;
            try {
                Method getFactoryMethod =
                        WebView.class.getDeclaredMethod("getFactory");
                // setAccessible is needed because getFactory is not public, and since the method
                // is static, invoke takes a null receiver.
                getFactoryMethod.setAccessible(true);
                factoryObject = getFactoryMethod.invoke((Object) null);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }

            // Below API 28, reflective failures are wrapped in RuntimeException above, so only the
            // lookups after this point raise the checked exceptions the signature declares.
            clazzLoader = factoryObject.getClass().getClassLoader();
        }

        // initialize is false, so the class's static initializer does not run at lookup; loading
        // through the WebView class loader is what makes the glue class visible, and a WebView
        // package without it raises ClassNotFoundException.
        Class supportLibReflectionUtilClass =
                Class.forName(
                        "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, clazzLoader);
        Method implReflectionMethod =
                supportLibReflectionUtilClass.getDeclaredMethod("createWebViewProviderFactory");
        // The static method is invoked with a null receiver and its result is cast to
        // InvocationHandler; any other return type would throw ClassCastException.
        return (InvocationHandler) implReflectionMethod.invoke(null);
    }
}
