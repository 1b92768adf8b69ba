/*
 * Checks level stepping without Android: after setVol(1), each rotateVol returns and sets both
 * channels to 0.5, 0, then 1, while getToggleNum goes 1, 2, 0. setVol(1) resets the counter; level
 * 2 is returned unchanged.
 */
package relax.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A track's level: full, half, off and round again. */
public class VolumeTest
{
	@Test
	public void rotatesFullHalfOffAndBack()
	{
		Volume v = new Volume();
		v.setVol(1);
		float[] levels = {0.5f, 0f, 1f};
		for (int step = 0; step < 3; step++)
		{
			assertEquals(levels[step], v.rotateVol(), 0);
			// Counter follows (step + 1) % 3: 1, 2, 0.
			assertEquals((step + 1) % 3, v.getToggleNum(), 0);
			assertEquals(levels[step], v.getVolL(), 0);
			assertEquals(levels[step], v.getVolR(), 0);
		}
		// One more step leaves the counter at 1, and setVol(1) must bring it back to 0.
		v.rotateVol();
		v.setVol(1);
		assertEquals(0, v.getToggleNum(), 0);
	}

	@Test
	public void otherLevelIsLeftAsItIs()
	{
		Volume v = new Volume();
		v.setVol(2);
		assertEquals(2f, v.rotateVol(), 0);
		assertEquals(0, v.getToggleNum(), 0);
	}
}
