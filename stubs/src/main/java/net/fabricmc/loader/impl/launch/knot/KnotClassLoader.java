// Stand-in for Fabric Loader's Knot class loader: child-first, every class passes through the Mixin transformer.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;

final class KnotClassLoader extends ClassLoader {
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.junit.", "org.opentest4j.",
			"org.apiguardian.", "org.spongepowered.", "com.llamalad7.mixinextras.", "org.objectweb.asm.", "com.google.",
			"net.fabricmc.loader.impl."};

	static {
		registerAsParallelCapable();
	}

	KnotClassLoader(ClassLoader parent) {
		super("knot", parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : PARENT_FIRST) {
			if (name.startsWith(prefix)) return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				byte[] bytes = bytes(name);
				if (bytes == null) throw new ClassNotFoundException(name);
				bytes = MixinServiceKnot.transformer.transformClassBytes(name, name, bytes);
				c = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) resolveClass(c);
			return c;
		}
	}

	/** The class file as found on the class path, or null. */
	byte[] bytes(String name) {
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}
}
