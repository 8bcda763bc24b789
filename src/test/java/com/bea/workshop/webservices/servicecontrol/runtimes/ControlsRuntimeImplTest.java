/*
 * Tests ControlsRuntimeImpl against a throwaway workspace. Each test gets a fresh temporary folder
 * holding project "proj" with an empty lib folder, copies WSDLs from the test resources into the
 * project and builds jars of empty entries, whose names alone decide the bindings check. Analysis,
 * type families, the bindings check and generation are each tested separately, with failure cases
 * for a missing WSDL, a corrupt jar and an unknown service.
 */
package com.bea.workshop.webservices.servicecontrol.runtimes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.workshop.webservices.servicecontrol.ui.except.ServiceControlGenerationFailedException;
import com.bea.workshop.webservices.servicecontrol.ui.runtimes.BindingsException;
import com.bea.workshop.webservices.servicecontrol.ui.runtimes.TypeFamilies;
import com.bea.workshop.webservices.servicecontrol.ui.util.GenInfo;
import com.bea.workshop.webservices.servicecontrol.ui.util.GenInfoImpl;
import com.bea.workshop.webservices.servicecontrol.ui.util.JavaProjectTypeBindings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.wsee.bind.TypeFamily;
import workspace.Workspace;

public class ControlsRuntimeImplTest {
	private static final String NS = "http://example.com/orders";
	private static final QName ORDERS = new QName(NS, "OrderService");
	private static final QName LEGACY = new QName(NS, "LegacyOrderService");
	/**
	 * These are the class-file paths the bindings check looks for in jars and in bin. The expected
	 * counts hold only if they equal the class names the runtime derives from orders.wsdl's
	 * complex types.
	 */
	private static final String ORDER_TYPE = "com/example/orders/OrderType.class";
	private static final String LINE_ITEM = "com/example/orders/LineItem.class";

	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so no jar, WSDL or
	 * generated file survives into the next test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ControlsRuntimeImpl runtime = new ControlsRuntimeImpl();
	private final NullProgressMonitor monitor = new NullProgressMonitor();
	private Workspace workspace;
	private File project;

	@Before
	public void setUp() throws Exception {
		workspace = new Workspace(folder.getRoot());
		project = folder.newFolder("proj");
		// FileOutputStream does not create missing folders, so jar() needs lib to exist
		// beforehand.
		new File(project, "lib").mkdir();
	}

	/**
	 * Files.copy refuses an existing target, so each WSDL name can be copied only once per test,
	 * and a resource missing from the classpath makes in null and the copy fail.
	 */
	private IFile wsdl(String name) throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/" + name)) {
			Files.copy(in, new File(project, name).toPath());
		}
		return workspace.getFile("proj", name);
	}

	/**
	 * The entries are written empty because the check looks only at entry names; a jar with the
	 * same name is overwritten.
	 */
	private void jar(String name, String... entries) throws Exception {
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(project, "lib/" + name)))) {
			for (String entry : entries) {
				out.putNextEntry(new ZipEntry(entry));
				out.closeEntry();
			}
		}
	}

	@Test
	public void createGenInfoOffersServicesLessCallbackPartnerAndFlagsRpcEncoded() throws Exception {
		GenInfo info = runtime.createGenInfo(wsdl("orders.wsdl"), monitor);
		// The expected list is the ALL entry followed by the services in document order, with the
		// first real service selected by default.
		assertArrayEquals(new QName[] { new QName("ALL"), ORDERS, LEGACY }, info.getServiceQNames());
		assertEquals(ORDERS, info.getSelectedServiceQName());
		assertTrue(info.hasRPCEncodedBindings());

		// quotes.wsdl has no RPC/encoded binding, so the flag must be false there.
		assertFalse(runtime.createGenInfo(wsdl("quotes.wsdl"), monitor).hasRPCEncodedBindings());
	}

	@Test(expected = WSDLException.class)
	public void createGenInfoFailsOnMissingWsdl() throws Exception {
		// The WSDLException from reading a file that does not exist must reach the caller
		// unwrapped.
		runtime.createGenInfo(workspace.getFile("proj", "missing.wsdl"), monitor);
	}

	@Test
	public void genInfoChoices() throws Exception {
		// The cast is needed because isSelectAllServices is declared only on GenInfoImpl, not on
		// GenInfo.
		GenInfoImpl info = (GenInfoImpl) runtime.createGenInfo(wsdl("orders.wsdl"), monitor);
		info.setSelectedServiceByQName(LEGACY);
		assertEquals(LEGACY, info.getSelectedServiceQName());
		assertFalse(info.isSelectAllServices());

		// An unknown name is ignored without an exception, leaving LEGACY selected.
		info.setSelectedServiceByQName(new QName(NS, "NoSuchService"));
		assertEquals(LEGACY, info.getSelectedServiceQName());
		assertFalse(info.isSelectAllServices());

		// Selecting ALL only sets the all-services flag; the single selected service stays LEGACY.
		info.setSelectedServiceByQName(new QName("ALL"));
		assertTrue(info.isSelectAllServices());
		assertEquals(LEGACY, info.getSelectedServiceQName());

		// Only two of TypeFamily's four families are offered, tylar and xmlbeans_apache, in that
		// order.
		assertArrayEquals(new String[] { TypeFamily.TYLAR.getId(), TypeFamily.XMLBEANS_APACHE.getId() },
				info.getTypeFamilies());
	}

	@Test
	public void getTypeFamiliesGivesEachFamilysJarName() {
		TypeFamilies families = runtime.getTypeFamilies();
		assertEquals(TypeFamily.XMLBEANS_APACHE.getJarName(), families.getApacheXBeanJarName());
		assertEquals(TypeFamily.NO_COMPLEX_TYPES.getJarName(), families.getNoComplexJarName());
		assertEquals(TypeFamily.TYLAR.getJarName(), families.getTylarJarName());
	}

	@Test
	public void getJavaProjectTypeBindingsCountsMatchingJarsAndBuilderOutput() throws Exception {
		GenInfo info = runtime.createGenInfo(wsdl("orders.wsdl"), monitor);
		// Expected counts, traced: xbeans.jar has the XMLBeans marker and both classes, so it
		// matches; tylar.jar matches as a tylar source; tylar-partial.jar lacks LineItem, so it
		// does not match; plain.jar has no marker and is no bindings source at all. That gives one
		// tylar source, and the XMLBeans count of 2 takes xbeans.jar plus the bin output built
		// below.
		jar("xbeans.jar", "schemaorg_apache_xmlbeans/system/index.xsb", ORDER_TYPE, LINE_ITEM);
		jar("tylar.jar", "META-INF/tylar.xml", ORDER_TYPE, LINE_ITEM);
		jar("tylar-partial.jar", "META-INF/tylar.xml", ORDER_TYPE);
		jar("plain.jar", ORDER_TYPE, LINE_ITEM);
		// These empty class files in bin are the project's builder output, which the check also
		// searches.
		for (String c : new String[] { ORDER_TYPE, LINE_ITEM }) {
			File f = new File(project, "bin/" + c);
			f.getParentFile().mkdirs();
			f.createNewFile();
		}

		JavaProjectTypeBindings b = runtime.getJavaProjectTypeBindings(info, workspace.getJavaProject("proj"), monitor);
		assertFalse(b.getNoComplexTypes());
		assertEquals(1, b.getTylarCount());
		assertEquals(2, b.getXmlbeanCount());
		assertTrue(b.getTylarTypesNeeded());
		assertTrue(b.getXmlbeansTypesNeeded());
	}

	@Test
	public void getJavaProjectTypeBindingsWithoutComplexTypes() throws Exception {
		GenInfo info = runtime.createGenInfo(wsdl("quotes.wsdl"), monitor);
		// quotes.wsdl has no complex types, so even a jar with the tylar marker is expected not to
		// be counted.
		jar("tylar.jar", "META-INF/tylar.xml");
		JavaProjectTypeBindings b = runtime.getJavaProjectTypeBindings(info, workspace.getJavaProject("proj"), monitor);
		assertTrue(b.getNoComplexTypes());
		assertEquals(0, b.getTylarCount());
		assertEquals(0, b.getXmlbeanCount());
		assertFalse(b.getTylarTypesNeeded());
	}

	@Test
	public void getJavaProjectTypeBindingsFailsOnCorruptJar() throws Exception {
		GenInfo info = runtime.createGenInfo(wsdl("orders.wsdl"), monitor);
		// A text file named .jar cannot be opened as a zip, and the resulting BindingsException's
		// message must name the jar.
		Files.writeString(new File(project, "lib/broken.jar").toPath(), "not a jar");
		try {
			runtime.getJavaProjectTypeBindings(info, workspace.getJavaProject("proj"), monitor);
			fail();
		} catch (BindingsException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("broken.jar"));
		}
	}

	@Test
	public void generateServiceControlWritesInterfaceWithOneMethodPerOperation() throws Exception {
		File src = new File(project, "src");
		// The copy is needed only to put orders.wsdl in the project; generation receives it as a
		// relative path with the project folder as its root.
		wsdl("orders.wsdl");
		runtime.generateServiceControl("orders.wsdl", src.getPath(), "LegacyOrderService", "tylar",
				"com.example.controls", "OrdersControl", project);
		String java = Files.readString(new File(src, "com/example/controls/OrdersControl.java").toPath());
		assertTrue(java, java.startsWith("package com.example.controls;"));
		assertTrue(java, java.contains("public interface OrdersControl {"));
		// The interface must list its operations in binding order, each indented by one tab, and
		// end with the closing brace.
		assertTrue(java, java.contains("\tObject placeOrder(Object... parts);\n\tObject cancelOrder(Object... parts);\n}"));
	}

	@Test(expected = ServiceControlGenerationFailedException.class)
	public void generateServiceControlFailsOnUnknownService() throws Exception {
		wsdl("orders.wsdl");
		// The temporary root is passed as the source root so that nothing lands in the project;
		// the unknown service must surface as ServiceControlGenerationFailedException.
		runtime.generateServiceControl("orders.wsdl", folder.getRoot().getPath(), "NoSuchService", "tylar",
				"p", "C", project);
	}
}
