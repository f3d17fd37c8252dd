/*
 * Drives the plugin through StandInServer with a scripted stream of joins, spawns, clicks and
 * clock ticks on standard input, then checks the captured output and the users.yml the plugin
 * saved.
 */
package PeltaLix.Rasengan;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class RasenganTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void playsAScene() throws Exception
	{
		System.setIn(new ByteArrayInputStream(("join Steve 0 0 0\njoin Alex 0 1 0\njoin Steve 0 0 0\nmob Zombie 1 0 0\ndragon Dragon 100 50 0\n"
			+ "click Steve Zombie 276\nclick Steve Zombie\ntick 19\nclick Steve Zombie\ntick 1\nclick Steve Zombie\ntick 20\nclick Steve Dragon\ntick 20\nclick Steve Alex\n").getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		// The temp folder is passed as the plugins root, so the plugin's data lands in its
		// Rasengan subfolder, named by plugin.yml.
		StandInServer.main(new String[] { folder.getRoot().getPath() });
		System.setOut(stdout);
		String jutsu = " damaged 10.0 by Steve\n<Steve's jutsu> Rasengan !!!\n", hit = "Zombie thrown 3.0,0.0,0.0\nZombie" + jutsu;
		// 2.683281572999748 equals 3 × 100 / √12500: three times the x part of the unit vector
		// from Steve at the origin toward the dragon at 100,50,0.
		assertEquals(hit + hit + "Dragon ridden by Steve\nDragon thrown 2.683281572999748,2.0,0.0\nDragon" + jutsu, out.toString());
		assertEquals("users: ' '\nusers.Steve: ' '\nusers.Steve.rasengan_type: 1\nusers.Alex: ' '\nusers.Alex.rasengan_type: 1\n",
			new String(Files.readAllBytes(new File(folder.getRoot(), "Rasengan/users.yml").toPath())));
	}
}
