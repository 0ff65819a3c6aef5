/*
 * Tests the log-to-input conversion and both entry points. A small Gaussian log is written to a
 * temporary file and fed through RenviTor. The tests check the getCrd text, and that writeCrd
 * returns false and creates no file when the log has no archive block. They also check that the UI
 * button drives the open and save dialogs through a stubbed chooser, and that Lunch puts a UI in
 * place both as a window and as an applet.
 */
package renvitor;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RenviTorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	/**
	 * The archive block wraps across two lines in the middle of a keyword, so the wrapped lines
	 * must be joined before the geom=connectivity keyword can be dropped.
	 */
	static final String LOG = " %chk=m.chk\n %mem=1GB\n Normal termination\n"
			+ " 1\\1\\GINC-H\\SP\\RHF\\STO-3G\\C1H1\\U\\12-Sep-2012\\0\\\\#P HF/STO-3G geom=conn\n"
			+ " ectivity Pop=Full\\\\t\\\\0,2\\C,0,0.,0.,0.\\H,1.1,0.,0.\\\\Version=x\\HF=-1.\\\\@\n";
	
	/**
	 * Each call writes to a fresh file inside the rule's folder, which is removed after the test.
	 */
	File log(final String text) throws Exception {
		final File file = tmp.newFile();
		Files.writeString(file.toPath(), text);
		return file;
	}
	
	@Test
	public void convertsLinkLinesAndArchive() throws Exception {
		// The link lines lose their leading space, "0,2" becomes "0 2" and coordinates are padded
		// to ten decimals.
		assertEquals("%chk=m.chk\n%mem=1GB\n#P HF/STO-3G Pop=Full\n\nt\n\n0 2\n"
				+ "C   0     0.0000000000     0.0000000000     0.0000000000\n"
				+ "H       1.1000000000     0.0000000000     0.0000000000\n\nVersion=x\nHF=-1.\n",
				new RenviTor(log(LOG)).getCrd());
		// the keyword is dropped at the end of the route too
		assertFalse(new RenviTor(log(LOG.replace(" Pop=Full", ""))).getCrd().contains("connectivity"));
	}
	
	@Test
	public void logWithoutArchiveWritesNothing() throws Exception {
		final File out = new File(tmp.getRoot(), "out.gjf");
		assertFalse(new RenviTor(log(" SCF Done\n")).writeCrd(out));
		assertFalse(out.exists());
	}
	
	@Test
	public void buttonConvertsToChosenFile() throws Exception {
		final File in = log(LOG);
		final File out = new File(tmp.getRoot(), "out.gjf");
		final UI ui = new UI();
		// The stub keeps the dialogs from blocking, and the save stub checks that the open
		// selection was cleared first.
		ui.chooser = new JFileChooser() {
			public int showOpenDialog(final Component parent) {
				setSelectedFile(in);
				return APPROVE_OPTION;
			}
			public int showSaveDialog(final Component parent) {
				assertNotEquals(in, getSelectedFile());
				setSelectedFile(out);
				return APPROVE_OPTION;
			}
		};
		// Clicking on the event thread runs actionPerformed to completion before the assertions
		// read the file and label.
		SwingUtilities.invokeAndWait(((JButton) ui.getComponent(0))::doClick);
		assertEquals(new RenviTor(in).getCrd(), Files.readString(out.toPath()));
		assertEquals("Wrote out.gjf", ui.label.getText());
	}
	
	@Test
	public void startsAsWindowAndApplet() throws Exception {
		Lunch.main(new String[0]);
		final Frame[] frames = Frame.getFrames();
		// Takes the most recently created frame, expected to be the one main just opened.
		final JFrame frame = (JFrame) frames[frames.length - 1];
		assertEquals("RenviTor rev.120914", frame.getTitle());
		assertTrue(frame.getContentPane().getComponent(0) instanceof UI);
		frame.dispose();
		final Lunch applet = new Lunch();
		applet.init();
		assertTrue(applet.getContentPane().getComponent(0) instanceof UI);
	}
}
