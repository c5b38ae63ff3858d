/*
 * Every test drives the same running sketch, shared through the static jeu and sortie. Each test
 * first calls preparer to set the screen and speed. It then posts input with cliquer or touche,
 * and calls images to wait for new frames so the animation thread has handled that input before
 * the asserts read the game fields.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import processing.core.PApplet;
import processing.core.PImage;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

// Starts one real sketch as main does, then plays it with posted mouse and key events.
// The EXIT click ends the sketch, so the menu test runs last.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Univers_7Test {

  static Univers_7 jeu;
  /**
   * This is volatile because exitActual writes it on the sketch thread while the test thread polls
   * it in images.
   */
  static volatile boolean sortie;

  @BeforeAll
  static void demarrer() {
    jeu = new Univers_7() {
      // Overriding exitActual swaps the library's final exit step for a flag, so the test can
      // check it.
      public void exitActual() { sortie = true; }
    };
    PApplet.runSketch(new String[] { "Univers_7" }, jeu);
    // Five frames give setup time to finish before the first test reads the window size and
    // images.
    images(5);
  }

  static void images(int n) {
    // This counts n frames from now rather than to a fixed frame; for example, at frame 40 with n
    // = 3 it waits until frame 43.
    int fin = jeu.frameCount + n;
    long limite = System.currentTimeMillis() + 20000;
    // The loop also stops once sortie is set, so waiting after the EXIT click cannot spin until
    // the 20-second limit.
    while (jeu.frameCount < fin && !sortie) {
      assertTrue(System.currentTimeMillis() < limite, "the sketch stopped drawing");
      jeu.delay(10);
    }
  }

  // The menu leaves vitesse alone, so it is set there before the screen changes.
  static void preparer(int ecran, float vitesse) {
    jeu.ecran = 0;
    images(2);
    jeu.vitesse = vitesse;
    jeu.ecran = ecran;
    images(2);
  }

  static void cliquer(int x, int y) {
    long t = System.currentTimeMillis();
    // MOVE comes first so the pointer is already at (x, y) when CLICK is handled.
    jeu.postEvent(new MouseEvent(null, t, MouseEvent.MOVE, 0, x, y, PApplet.LEFT, 0));
    jeu.postEvent(new MouseEvent(null, t, MouseEvent.CLICK, 0, x, y, PApplet.LEFT, 1));
    images(3);
  }

  static void touche(int action, int code) {
    // Arrow keys arrive as a CODED char, with UP or DOWN carried in the key code.
    jeu.postEvent(new KeyEvent(null, System.currentTimeMillis(), action, 0, (char) PApplet.CODED, code));
    images(2);
  }

  // Only the white stars stay on screen, and one meteor sits at the centre when asked.
  static void cielVide(boolean meteoreAuCentre) {
    // At 100 times the width, each coloured star is pushed far off screen.
    for (Univers_7.EtoileY e : jeu.etoilesY) e.x = 100 * jeu.width;
    for (Univers_7.Meteor m : jeu.meteores) m.x = 100 * jeu.width;
    if (meteoreAuCentre) {
      // The test expects a meteor at x 0, y 0, z 600 to show at the window centre (600, 450).
      jeu.meteores[0].x = 0;
      jeu.meteores[0].y = 0;
      jeu.meteores[0].z = 600;
    }
    images(2);
  }

  @Test
  @Order(1)
  void demarrageAfficheLeMenu() {
    assertEquals(1200, jeu.width);
    assertEquals(900, jeu.height);
    assertEquals(0, jeu.ecran);
    for (Object image : new Object[] { jeu.espace, jeu.titre, jeu.vaisseau, jeu.galaxie }) {
      assertNotNull(image);
    }
    images(10);
  }

  @Test
  void vol() {
    preparer(1, 5);
    images(10);
    assertTrue(jeu.vitesse > 5);

    preparer(1, 10);
    touche(KeyEvent.PRESS, PApplet.UP);
    float avant = jeu.vitesse;
    images(20);
    touche(KeyEvent.RELEASE, PApplet.UP);
    // Holding UP for 20 frames must add more than 0.03 per frame, so more than 0.6 in total.
    assertTrue(jeu.vitesse - avant > 20 * 0.03f, "UP: " + avant + " -> " + jeu.vitesse);

    preparer(1, 5);
    touche(KeyEvent.PRESS, PApplet.DOWN);
    images(3);
    touche(KeyEvent.RELEASE, PApplet.DOWN);
    assertTrue(jeu.vitesse >= 40 && jeu.vitesse < 41, "DOWN: " + jeu.vitesse);

    // At 59.99 the speed is expected to cross the limit within three frames, open screen 2 and
    // drop back to about 5.
    preparer(1, 59.99f);
    images(3);
    assertEquals(2, jeu.ecran);
    assertEquals(5, jeu.vitesse, 0.05f);
  }

  @Test
  void clicSurUneCouleur() {
    preparer(1, 5);
    cielVide(true);
    jeu.score = 10;
    jeu.piece = 0;
    cliquer(600, 450);
    // A meteor hit turns 10 into 110 (plus 100) and adds one coin.
    assertEquals(110, jeu.score);
    assertEquals(1, jeu.piece);

    cielVide(false);
    cliquer(300, 200);
    // A click on empty sky costs 1 (110 to 109), and at 0 the score stays at 0.
    assertEquals(109, jeu.score);
    jeu.score = 0;
    cliquer(300, 200);
    assertEquals(0, jeu.score);
    assertEquals(1, jeu.piece);

    // A white ship is bright but neither red nor yellow: the click takes 1 and earns nothing.
    PImage vaisseau = jeu.vaisseau;
    jeu.vaisseau = jeu.createImage(jeu.width, jeu.height, PApplet.RGB);
    java.util.Arrays.fill(jeu.vaisseau.pixels, 0xFFFFFFFF);
    images(2);
    jeu.score = 10;
    cliquer(300, 200);
    jeu.vaisseau = vaisseau;
    assertEquals(9, jeu.score);
    assertEquals(1, jeu.piece);
  }

  @Test
  void ecranDeFin() {
    preparer(2, 5);
    jeu.score = 500;
    cliquer(600, 450);
    assertEquals(1, jeu.ecran);
    assertEquals(0, jeu.score);

    preparer(2, 5);
    jeu.score = 500;
    cliquer(600, 550);
    assertEquals(0, jeu.ecran);
    assertEquals(0, jeu.score);
  }

  @Test
  void magasin() {
    preparer(3, 5);
    jeu.multiplicateur1 = jeu.multiplicateur2 = jeu.multiplicateur3 = 0;
    jeu.piece = 250;
    cliquer(325, 437);
    assertEquals(50, jeu.multiplicateur1);
    assertEquals(50, jeu.piece);

    jeu.piece = 250;
    // The repeated purchase at 325 and the click at 575 are both expected to leave the coins at
    // 250.
    cliquer(325, 437);
    cliquer(575, 437);
    assertEquals(50, jeu.multiplicateur1);
    assertEquals(0, jeu.multiplicateur2);
    assertEquals(250, jeu.piece);

    jeu.score = 500;
    cliquer(600, 760);
    assertEquals(0, jeu.ecran);
    assertEquals(0, jeu.score);

    preparer(1, 5);
    cielVide(true);
    cliquer(600, 450);
    // Score starts at 0 after the shop exit, so 150 is the base 100 plus multiplicateur1's 50.
    assertEquals(150, jeu.score);
  }

  @Test
  @Order(Integer.MAX_VALUE)
  void menu() {
    preparer(0, 5);
    cliquer(600, 450);
    assertEquals(1, jeu.ecran);

    preparer(0, 5);
    cliquer(600, 560);
    assertEquals(3, jeu.ecran);

    preparer(0, 5);
    // The third menu button ends the sketch, which is why this test runs last.
    cliquer(600, 660);
    assertTrue(sortie);
  }
}
