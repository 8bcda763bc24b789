// Does the "new service control" wizard's part: analyses a WSDL of a workspace project, checks the
// project's type bindings and writes the service control's source, through ControlsRuntimeImpl.
import com.bea.workshop.webservices.servicecontrol.runtimes.ControlsRuntimeImpl;
import com.bea.workshop.webservices.servicecontrol.ui.runtimes.TypeFamilies;
import com.bea.workshop.webservices.servicecontrol.ui.util.GenInfo;
import com.bea.workshop.webservices.servicecontrol.ui.util.JavaProjectTypeBindings;

import java.io.File;
import java.util.Arrays;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

import workspace.Workspace;

/**
 * Runs the runtime's steps in the order they depend on each other. createGenInfo comes first
 * because the bindings check and the generation both read the GenInfo's selected service and type
 * family, so a service named on the command line must be set before either of them runs.
 */
public class NewServiceControlWizard {
	public static void main(String[] args) {
		// Five arguments are required and a sixth, a service local name, is optional; anything
		// past the sixth is ignored.
		if (args.length < 5) {
			System.err.println("usage: <workspace folder> <project> <WSDL path within the project> <package> <ControlName> [service local name]");
			System.exit(1);
		}
		try {
			run(args);
		} catch (Exception e) {
			System.err.println("Error: " + e.getMessage());
			System.exit(1);
		}
	}

	private static void run(String[] args) throws Exception {
		Workspace workspace = new Workspace(new File(args[0]));
		IFile wsdl = workspace.getFile(args[1], args[2]);
		IProgressMonitor monitor = new NullProgressMonitor();
		ControlsRuntimeImpl runtime = new ControlsRuntimeImpl();

		GenInfo info = runtime.createGenInfo(wsdl, monitor);
		System.out.println("Services: " + Arrays.toString(info.getServiceQNames()));
		System.out.println("RPC/encoded bindings: " + info.hasRPCEncodedBindings());
		System.out.println("Type families: " + Arrays.toString(info.getTypeFamilies())
				+ ", selected: " + info.getSelectedTypeFamily());
		if (args.length > 5) {
			QName chosen = null;
			for (QName name : info.getServiceQNames()) {
				if (name.getLocalPart().equals(args[5])) chosen = name;
			}
			// This check matters because, as the tests show, setSelectedServiceByQName keeps the
			// earlier selection without complaint when given an unknown name, which would quietly
			// generate the default service instead.
			if (chosen == null) throw new IllegalArgumentException("No service named " + args[5]);
			info.setSelectedServiceByQName(chosen);
		}

		JavaProjectTypeBindings bindings = runtime.getJavaProjectTypeBindings(info, workspace.getJavaProject(args[1]), monitor);
		System.out.println("No complex types: " + bindings.getNoComplexTypes());
		System.out.println("Tylar bindings: " + bindings.getTylarCount() + ", types needed: " + bindings.getTylarTypesNeeded());
		System.out.println("XMLBeans bindings: " + bindings.getXmlbeanCount() + ", types needed: " + bindings.getXmlbeansTypesNeeded());
		// Parse failures found by the bindings check are only printed, and the run still goes on
		// to generation.
		if (bindings.getTylarException() != null) System.out.println("Tylar parse error: " + bindings.getTylarException());
		if (bindings.getXmlbeansException() != null) System.out.println("XMLBeans parse error: " + bindings.getXmlbeansException());

		TypeFamilies families = runtime.getTypeFamilies();
		System.out.println("Jars: " + families.getTylarJarName() + ", " + families.getApacheXBeanJarName()
				+ ", " + families.getNoComplexJarName());

		// File(URI) accepts only a hierarchical file: URI, so this works only for a WSDL stored on
		// the local file system.
		File wsdlFile = new File(wsdl.getLocationURI());
		// The source root is fixed at <workspace>/<project>/src rather than read from the
		// project's build path.
		File src = new File(new File(args[0], args[1]), "src");
		// Only the selected service's local part is passed, so its namespace plays no part in
		// generation, and the type family is whatever the GenInfo selected by default.
		runtime.generateServiceControl(wsdlFile.getPath(), src.getPath(), info.getSelectedServiceQName().getLocalPart(),
				info.getSelectedTypeFamily(), args[3], args[4], wsdlFile.getParentFile());
		// The printed path is computed here, not read back from the generator: package dots become
		// folders, so com.example.controls and OrdersControl give
		// src/com/example/controls/OrdersControl.java.
		System.out.println("Wrote " + new File(new File(src, args[3].replace('.', File.separatorChar)), args[4] + ".java"));
	}
}
