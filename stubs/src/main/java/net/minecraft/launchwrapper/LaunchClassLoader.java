// Stand-in for the launcher's class loader (net.minecraft.launchwrapper.LaunchClassLoader): plain, see README.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Loads classes from its URLs itself (not through the parent), running every registered
 * transformer over their bytes; classes under an excluded prefix come from the parent.
 */
public class LaunchClassLoader extends URLClassLoader
{
	private final List<IClassTransformer> transformers = new ArrayList<>();
	private final List<String> exclusions = new ArrayList<>();
	private final List<String> transformerExclusions = new ArrayList<>();

	public LaunchClassLoader(URL[] sources)
	{
		super(sources, LaunchClassLoader.class.getClassLoader());
		this.addClassLoaderExclusion("java.");
		this.addClassLoaderExclusion("javax.");
		this.addClassLoaderExclusion("sun.");
		this.addClassLoaderExclusion("jdk.");
		this.addClassLoaderExclusion("net.minecraft.launchwrapper.");
		this.addClassLoaderExclusion("org.objectweb.asm.");
		this.addClassLoaderExclusion("org.apache.logging.");
		this.addTransformerExclusion("com.google.common.");
	}

	/** Classes under the prefix are loaded here but not transformed (as a transformer's own classes must be). */
	public void addTransformerExclusion(String prefix)
	{
		this.transformerExclusions.add(prefix);
	}

	public void registerTransformer(String transformerClassName)
	{
		try
		{
			this.transformers.add((IClassTransformer) this.loadClass(transformerClassName).getDeclaredConstructor().newInstance());
		}
		catch (ReflectiveOperationException e)
		{
			// A failure here throws, unlike the launcher's loader, which logs the error and
			// carries on without the transformer.
			throw new IllegalStateException("Could not build transformer " + transformerClassName, e);
		}
	}

	public void addClassLoaderExclusion(String prefix)
	{
		this.exclusions.add(prefix);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		synchronized (this.getClassLoadingLock(name))
		{
			for (String prefix : this.exclusions)
			{
				if (name.startsWith(prefix)) return super.loadClass(name, resolve);
			}
			Class<?> c = this.findLoadedClass(name);
			if (c == null)
			{
				try
				{
					c = this.findClass(name);
				}
				catch (ClassNotFoundException e)
				{
					return super.loadClass(name, resolve);
				}
			}
			if (resolve) this.resolveClass(c);
			return c;
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException
	{
		byte[] bytes = this.getClassBytes(name);
		if (bytes == null) throw new ClassNotFoundException(name);
		if (name.startsWith("net.minecraft.")) bytes = withoutLocalNames(bytes);
		boolean excluded = false;
		for (String prefix : this.transformerExclusions) excluded |= name.startsWith(prefix);
		for (IClassTransformer transformer : this.transformers)
		{
			if (excluded) break;
			// This stub passes the same name twice. The launcher passes the untransformed name and
			// the remapped name, which differ once a renaming transformer is set.
			bytes = transformer.transform(name, name, bytes);
		}
		return this.defineClass(name, bytes, 0, bytes.length, this.codeSource(name));
	}

	/** The game's classes as its obfuscated jar holds them: without local variable tables. */
	private static byte[] withoutLocalNames(byte[] bytes)
	{
		ClassWriter writer = new ClassWriter(0);
		new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9, writer)
		{
			@Override
			public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions)
			{
				return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, descriptor, signature, exceptions))
				{
					@Override
					public void visitLocalVariable(String name, String descriptor, String signature, Label start, Label end, int index) {}
				};
			}
		}, 0);
		return writer.toByteArray();
	}

	/** The jar or folder the class comes from, as its code source. */
	private CodeSource codeSource(String name)
	{
		URL url = this.findResource(name.replace('.', '/') + ".class");
		String path = url.toString();
		try
		{
			URL source = path.startsWith("jar:") ? new URL(path.substring(4, path.indexOf("!/"))) : new URL(path.substring(0, path.length() - name.length() - 6));
			// Code signers are always null here, unlike the launcher's loader, which reads them
			// from the jar entry for classes outside net.minecraft.
			return new CodeSource(source, (CodeSigner[]) null);
		}
		catch (MalformedURLException e)
		{
			return null;
		}
	}

	public byte[] getClassBytes(String name)
	{
		URL url = this.findResource(name.replace('.', '/') + ".class");
		if (url == null) return null;
		try (InputStream in = url.openStream())
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
			return out.toByteArray();
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
