/*
 * Shows the same UI panel either in its own window or inside an applet; main builds a fixed-size
 * frame that ends the program when closed, while init adds the panel to the applet.
 */
package renvitor;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class Lunch extends JApplet {
	private static final long serialVersionUID = 1L;
	
	public static void main (String[] arg) {
		final JFrame mainFrame = new JFrame ("RenviTor rev.120914");
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.getContentPane().add (new UI());
		mainFrame.setBounds(10,10,330,160);
		mainFrame.setVisible(true);
	}
	
	@Override
	public void init() {
		getContentPane().add (new UI());
	}
	
	@Override
	public void start() {}
	
	public void paint() {}
	
	@Override
	public void stop() {}
	
	@Override
	public void destroy() {}
}
