package renvitor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel whose button picks a Gaussian log, converts it with RenviTor and saves the input text;
 * the label tells the outcome.
 */
public class UI extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Not final and package-visible, so the test can swap in a chooser whose dialogs return at
	 * once.
	 */
	JFileChooser chooser = new JFileChooser();
	final JLabel label = new JLabel("Open a Gaussian log.");
	
	public UI() {
		super(new BorderLayout());
		final JButton button = new JButton("Convert log...");
		button.addActionListener(this);
		add(button, BorderLayout.CENTER);
		add(label, BorderLayout.SOUTH);
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		// Cancelling either dialog returns without touching the label.
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		final RenviTor renvitor = new RenviTor(chooser.getSelectedFile());
		// an empty name keeps the save dialog from offering the log itself
		chooser.setSelectedFile(new File(""));
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		final File output = chooser.getSelectedFile();
		// writeCrd returns false when the log has no archive, and then no file is created.
		label.setText((renvitor.writeCrd(output) ? "Wrote " : "Nothing written to ") + output.getName());
	}
}
