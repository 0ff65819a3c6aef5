import javax.swing.JFrame;
import renvitor.Lunch;

/**
 * Stands in for an applet viewer: creates the applet, calls init() and start(), and shows it in a window.
 */
public class AppletHost {
	public static void main(final String[] arg) {
		final Lunch applet = new Lunch();
		// Same order an applet viewer uses: init() before start(), both before the window shows.
		applet.init();
		applet.start();
		final JFrame frame = new JFrame("RenviTor applet");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.setBounds(10, 10, 330, 160);
		frame.setVisible(true);
	}
}
