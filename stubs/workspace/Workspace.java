// Stand-in for the IDE workspace: a folder, each sub-folder a Java project with its jars in lib/
// and its builder output in bin/. The Eclipse objects are proxies over the real interfaces that
// answer only the members this project's code calls; any other throws.
package workspace;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;

public class Workspace {
	private final File root;

	public Workspace(File root) {
		this.root = root;
	}

	/** A file at this path within the project. */
	public IFile getFile(String project, String path) {
		File file = new File(new File(root, project), path);
		return proxy(IFile.class, file.getPath(), Map.of(
				"getLocationURI", a -> file.toURI(),
				"getProject", a -> getProject(project)));
	}

	public IProject getProject(String name) {
		File dir = new File(root, name);
		return proxy(IProject.class, name, Map.of(
				"getLocation", a -> Path.fromOSString(dir.getAbsolutePath()),
				"getNature", a -> JavaCore.NATURE_ID.equals(a[0]) ? getJavaProject(name) : null));
	}

	public IJavaProject getJavaProject(String name) {
		File lib = new File(new File(root, name), "lib");
		// getAllPackageFragmentRoots gives only the jars in lib, sorted by path, unlike Eclipse,
		// whose roots also include the source folders and the JRE's jars.
		return proxy(IJavaProject.class, name, Map.of(
				"getProject", a -> getProject(name),
				"getOutputLocation", a -> Path.fromPortableString("/" + name + "/bin"),
				"getAllPackageFragmentRoots", a -> Stream.ofNullable(lib.listFiles((d, n) -> n.endsWith(".jar"))).flatMap(Arrays::stream)
						.sorted().map(Workspace::jarRoot).toArray(IPackageFragmentRoot[]::new)));
	}

	private static IPackageFragmentRoot jarRoot(File jar) {
		IResource resource = proxy(IResource.class, jar.getPath(), Map.of(
				"getLocation", a -> Path.fromOSString(jar.getAbsolutePath())));
		return proxy(IPackageFragmentRoot.class, jar.getName(), Map.of(
				"getKind", a -> IPackageFragmentRoot.K_BINARY,
				"isArchive", a -> true,
				"isExternal", a -> false,
				"getResource", a -> resource,
				"getElementName", a -> jar.getName()));
	}

	/** The Java project is also the project's nature, as in the IDE. */
	private static <T> T proxy(Class<T> type, String name, Map<String, Function<Object[], Object>> answers) {
		Class<?>[] types = type == IJavaProject.class ? new Class<?>[] { type, IProjectNature.class } : new Class<?>[] { type };
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), types, (p, m, args) -> {
			switch (m.getName()) {
			case "toString": return type.getSimpleName() + " " + name;
			// Each call builds a new proxy, so two handles to one project never compare equal,
			// unlike Eclipse, where resources with the same path are equal.
			case "equals": return p == args[0];
			case "hashCode": return System.identityHashCode(p);
			}
			if (!answers.containsKey(m.getName())) {
				throw new UnsupportedOperationException(type.getSimpleName() + "." + m.getName());
			}
			return answers.get(m.getName()).apply(args);
		}));
	}
}
