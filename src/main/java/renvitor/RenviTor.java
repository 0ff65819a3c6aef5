/*
 * Reads a text file into memory when constructed, then turns its "%" lines and its
 * backslash-separated entry, which starts at "1\1\" and ends at "@", into a coordinate text.
 * getCrd rebuilds that text on each call, and printCrd and writeCrd send it to standard output or
 * to a file.
 */
package renvitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

public class RenviTor {
	private ArrayList<String> lines;
	public RenviTor(final File file) {
		lines = new ArrayList<String>();
		try (final BufferedReader reader = new BufferedReader(new FileReader(file))) {
			// A read error is printed and keeps any lines already read.
			while (reader.ready()) {
				lines.add (reader.readLine());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getCrd() {
		String arcLine = "";
		String res = "";
		String linkLine = "";
		String[] arcLines = null;
		String[] atomLine = null;
		boolean hitArc = false;
		int iArc = 0;
		int iCreate = 0;
		for (int i = 0; i < lines.size(); i++) {
			if (lines.get(i).trim().startsWith("%")) {
				linkLine += lines.get(i).trim() + System.getProperty("line.separator");
			}
			if (lines.get(i).trim().startsWith("1\\1\\")) {
				hitArc = true;
			}
			if (hitArc) {
				// Each entry line loses its first character and is joined with no separator, so
				// wrapped text runs together again.
				arcLine += lines.get(i).substring (1);
			}
			// The end check comes after the append, so the line holding "@" is still included.
			if (lines.get(i).trim().endsWith("@")) {
				hitArc = false;
			}
		}
		res += linkLine;
		// Two backslashes in a row give an empty field, and iArc counts these as section breaks.
		arcLines = arcLine.split("\\\\");
		// empty fields separate the sections of the archive entry
		for (int i = 0; i < arcLines.length; i++) {
			if (arcLines[i].equals("")) {
				if (iArc == 4) {
					break;
				} else {
					iArc++;
					// A blank line is written at each break after the first, but only while at
					// least three fields remain.
					if ((iArc != 1) && (arcLines.length-i >= 3)) {
						res += System.getProperty("line.separator");
					}
				}
			} else {
				// In section 3, a first field "0,1" gives "0 1". A later field "C,0,1.0,2.0,3.0"
				// prints the symbol, the integer and three coordinates, and a four-part field
				// leaves out the integer.
				if (iArc == 3) {
					atomLine = arcLines[i].split(",");
					if (iCreate++==0) {
						res += String.format("%1d %1d\n", Integer.parseInt(atomLine[0]), Integer.parseInt(atomLine[1]));
					} else {
						if (atomLine.length>=5) {
							res += String.format("%-3s %d %16.10f %16.10f %16.10f\n", atomLine[0], Integer.parseInt(atomLine[1]), Double.parseDouble(atomLine[2]), Double.parseDouble(atomLine[3]), Double.parseDouble(atomLine[4]));
						} else {
							res += String.format("%-3s %16.10f %16.10f %16.10f\n", atomLine[0], Double.parseDouble(atomLine[1]), Double.parseDouble(atomLine[2]), Double.parseDouble(atomLine[3]));
						}
					}
				} else {
					// Header fields before the first break, and the "@" field, are skipped.
					if ((iArc != 0) && (!(arcLines[i].equals("@")))) {
						if (arcLines[i].indexOf("#")>=0) {
							// In a field containing "#", the word connectivity is taken out of a
							// geom= keyword in each comma position, and a bare geom=connectivity
							// is removed.
							arcLines[i] = arcLines[i].replaceAll("([Gg][Ee][Oo][Mm])=(.*),[Cc][Oo][Nn][Nn][Ee][Cc][Tt][Ii][Vv][Ii][Tt][Yy],(.*)(\\s|$)", "$1=$2,$3$4");
							arcLines[i] = arcLines[i].replaceAll("([Gg][Ee][Oo][Mm])=(.*),[Cc][Oo][Nn][Nn][Ee][Cc][Tt][Ii][Vv][Ii][Tt][Yy](.*)(\\s|$)", "$1=$2$3$4");
							arcLines[i] = arcLines[i].replaceAll("([Gg][Ee][Oo][Mm])=(.*)[Cc][Oo][Nn][Nn][Ee][Cc][Tt][Ii][Vv][Ii][Tt][Yy],(.*)(\\s|$)", "$1=$2$3$4");
							arcLines[i] = arcLines[i].replaceAll("([Gg][Ee][Oo][Mm])=[Cc][Oo][Nn][Nn][Ee][Cc][Tt][Ii][Vv][Ii][Tt][Yy](\\s|$)", "");
						}
						res += arcLines[i] + System.getProperty("line.separator");
					}
				}
			}
		}
		return res;
	}
	
	public void printCrd() {
		System.out.print(getCrd());
	}
	
	public boolean writeCrd(final File outputfile) {
		boolean res = false;
		String crd = null;
		try {
			crd = getCrd();
			// An empty result writes no file and gives false, and parse errors raised by getCrd
			// also give false.
			if (!crd.equals("")) {
				try (final FileWriter writer = new FileWriter(outputfile)) {
					writer.write(crd);
				}
				res = true;
			} else {
				res = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = false;
		}
		return res;
	}
}
