/*
 * A small Processing game shows one of four screens each frame, chosen by ecran: 0 menu, 1 game, 2
 * end, 3 shop. In the game, a star field flies toward the viewer, and clicking a red or yellow
 * pixel earns points and one coin. Speed climbs each frame, and the arrow keys nudge it. At 60 the
 * run ends. mouseClicked drives all screen changes, and coins buy one-time flat bonuses that are
 * added to every later hit.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class Univers_7 extends PApplet {

  Etoile[] etoiles; //blanches
  EtoileY[] etoilesY; //jaunes
  Meteor[] meteores;

  PImage vaisseau, galaxie, titre, espace;

// Les variables////////////////////////////////////////////////
 int score=0;
 int piece=0;
 /**
  * Flat bonuses added to each hit; zero until bought in the shop, then 50, 100 and 300.
  */
 int multiplicateur1=0;
 int multiplicateur2=0;
 int multiplicateur3=0;
 float vitesse=5.0f;
 /**
  * Copy of vitesse taken at the start of each game frame; the three star classes move by this
  * value, not by vitesse.
  */
 float speed;
 int ecran=0;
 int pixel;





  /**
   * Example with bonuses 1 and 2 bought: a hit adds 101 + 50 + 100 = 251 points and one coin. A
   * yellow star's fill (255,240,0) and a meteor's (255,50,0) pass the colour test, but the cyan
   * stars' (180,255,255) does not, because red is under 210.
   */
  public void couleurEtoile()  {
  // get() returns the packed ARGB int; red(), green() and blue() read its channels, so only a red
  // or yellow pixel (much red, less blue than green) scores.
  pixel = get(mouseX,mouseY); //checkColour
   if (red(pixel)>=210 && green(pixel)>=25 && blue(pixel)<green(pixel))
  { score=score+101; //increase score
    score=score+multiplicateur1+multiplicateur2+multiplicateur3;
    piece=piece+1;
  }
   if (pixel>=color(10,0,20))
   {score=score-1; //decrease score
   }
   if (score<=0) //limit the score
  {
    score=0;
  }
  }
  /**
   * Processing calls settings() before setup(), so width and height are already 1200 and 900 when
   * the constructors below pick random positions from them.
   */
  public void setup() {
      etoiles = new Etoile[1800];
      etoilesY = new EtoileY[400];
      meteores = new Meteor[5];

      // Chargement des images////////////////////////////////////////////
      espace= loadImage("espace.jpg");
      titre= loadImage("titre.png");
      vaisseau = loadImage("vaisseau.png");
      galaxie = loadImage("galaxie.png");

      for( int i = 0; i < etoiles.length; i++)
      {
        etoiles[i] = new Etoile();
      }

      for( int i = 0; i < etoilesY.length; i++)
      {
        etoilesY[i] = new EtoileY();
      }

      for( int i = 0; i < meteores.length; i++)
      {
        meteores[i] = new Meteor();
      }

}

  /**
   * The checks are separate ifs, so when afficherJeu sets ecran to 2, the end screen is drawn over
   * the game in that same frame.
   */
  public void draw() {
        if (ecran==0){
            afficherMenu();
        }
        if (ecran==1){
            afficherJeu();
        }
        if (ecran==2){
            afficherFin();
        }
        if (ecran==3)
        {
            afficherMagasin();
        }
    }
// Affichage du jeu /////////////////////////////////////////////
  public void afficherJeu(){

    speed=vitesse;
    // Moves the origin to the window centre so projected stars spread out from the middle; every
    // game coordinate below is relative to it, so -width/2,-height/2 is the top-left corner.
    translate (width/2,height/2);
    // Acceleration bands: going from 5 to 15 at 0.005 per frame takes 2000 frames. The bands share
    // their end values, so at exactly 15, 25 or 40 two increments apply in one frame. From 40 up,
    // the background turns purple.
    if(vitesse >=5 && vitesse <=15)
    {vitesse=vitesse+0.005f;
      background(10,0,20);}
    if(vitesse >=15 && vitesse <=25)
    { vitesse=vitesse+0.01f;
      background(10,0,20);}
    if(vitesse >=25 && vitesse <=40)
    { vitesse=vitesse+0.008f;
    background(10,0,20);}
    if(vitesse >=40)
    {vitesse=vitesse+0.011f;
    background (60,10,100);}



    if (keyPressed)
   {
      // DOWN takes off 0.01 while the lowest band adds 0.005, so holding it there lowers speed by
      // a net 0.005 per frame.
      if(keyCode == DOWN)
       {vitesse=vitesse-0.01f;
          fill(0,255,0); //vert
          rect(70,415,20,20);}
      if(keyCode == UP)
       {vitesse=vitesse+0.05f;
          fill(255,0,255); // violet
          rect(170,415,20,20);}
      }

      // Slowing below 5 is answered with a half-second pause and a jump straight to 40.
      if (vitesse<5)
      {delay(500);
      vitesse=40;}

      // Subtracting 55 instead of resetting keeps the small excess: 60.004 becomes 5.004, which
      // the next game starts from.
      if(vitesse>=60)
      {delay(1000);
          ecran=2;
          vitesse=vitesse-55;}

      for( int i = 0; i < etoiles.length; i++)
      {
        etoiles[i].avancer();
        etoiles[i].afficher();
      }
      for( int i = 0; i < etoilesY.length; i++)
      {
        etoilesY[i].avancer();
        etoilesY[i].afficher();
      }
      for( int u = 0; u < meteores.length; u++)
      {
        meteores[u].avancer();
        meteores[u].afficher();
      }

//vaisseau
    image(vaisseau,-width/2, -height/2);

//info panel en bas à gauche
    fill(40,40,40);
    stroke(0,255,255);
    strokeWeight(5);
    // With the origin at the centre, this panel's corner lands at screen 438,745.
    rect(-162,295,211,150,8);
    fill(0,255,255,240);
    textSize(30);
    text(score,-100,400);
    textSize(40);
    fill(255,255,255);
    text("score",-110,350);

//info panel en bas à droite
    fill(40,40,40);
    stroke(0,255,255);
    strokeWeight(5);
    rect(50,295,150,150,8);
    fill(0,255,0,200);
    textSize(30);
    text(vitesse,50,400);
    textSize(40);
    fill(255,255,255);
    text("vitesse",55,350);

//info panel en haut à gauche
    fill(0,0,0);
    stroke(0,255,0);
    strokeWeight(5);
    rect(-480,-450,100,100,8);
    fill(0,255,0,200);
    textSize(30);
    text(piece,-460,-400);
    text("coin",-460,-360);

//curseur de la souris
    stroke(0,250,250,8);
    // Subtracting width/2 and height/2 undoes the centring translate, so the lines follow the real
    // mouse position.
    line(mouseX-width/2,-height,mouseX-width/2,height);
    line(-750,mouseY-height/2,height,mouseY-height/2);

//Warning
    if(vitesse>=37 && vitesse <=40)
    {
      fill(0,255,255);
      textSize(80);
      text("WARNING", -200,0);
    }

}


//bouton menu Jeu
  public void mouseClicked(){
    // Only a click during the game scores, before any screen change below.
    if (ecran==1)
        {couleurEtoile();}
    // Boxes are 150 pixels wide around the centre, 525 to 675; this one spans 412.5 to 487.5
    // vertically, over the PLAY rectangle drawn by afficherMenu.
    if (mouseX > width/2-75 && mouseX < width/2+75 && mouseY > height/2-37.5f && mouseY<height/2+37.5f && ecran==0)
        {ecran=1;}
    if (mouseX > width/2-75 && mouseX < width/2+75 && mouseY > 525 && mouseY<600 && ecran==0)
        {ecran=3;}
    if (mouseX > width/2-75 && mouseX < width/2+75 && mouseY > height/2+180 && mouseY<height/2+255 && ecran==0)
        {exit();}
    if (mouseX > width/2-75 && mouseX < width/2+75 && mouseY > height/2-37.5f && mouseY<height/2+37.5f && ecran==2)
        {ecran=1;
        score=0;}
    if (mouseX > width/2-75 && mouseX < width/2+75 && mouseY > height/2+62.5f && mouseY<height/2+137.5f && ecran==2)
        {ecran=0;
        score=0;}
    if (mouseX > width/2-75 && mouseX < width/2+75 && mouseY > height/2+277.5f && mouseY<height/2+337.5f && ecran==3)
        {ecran=0;
        score=0;}
    // chaque bonus ne s'achète qu'une seule fois
    if (mouseX > 500 && mouseX < 650 && mouseY > height/2-37.5f && mouseY<height/2+37.5f && ecran==3 && piece>=300 && multiplicateur2==0)
        {multiplicateur2=100;
        piece=piece-300;}
    if (mouseX > 250 && mouseX < 400 && mouseY > height/2-37.5f && mouseY<height/2+37.5f && ecran==3 && piece>=200 && multiplicateur1==0)
        {multiplicateur1=50;
        piece=piece-200;}
    if (mouseX > 750 && mouseX < 900 && mouseY > height/2-37.5f && mouseY<height/2+37.5f && ecran==3 && piece>=500 && multiplicateur3==0)
        {multiplicateur3=300;
        piece=piece-500;}
  }

// class: Etoiles Bleues/////////////////////////////////////////////

class Etoile {
  float x;
  float y;
  float z;
  float pz;

  Etoile() {
    x = random(-width, width);
    y = random(-height, height);
    z = random(width);
    pz = z;
  }

  public void avancer() {
    z = z - speed;
    if (z < 1) {
      z = width;
      x = random(-width, width);
      y = random(-height, height);
      pz = z;
    }
  }

  public void afficher() {
    fill(180,255,255);
    noStroke();
    // Perspective by dividing by depth: with x = 100 and z = 600 on a 1200-wide window, sx = 200
    // from the centre, and it grows as z shrinks. The diameter runs from 0 at z = width up to 16
    // at z = 0.
    float sx = map(x/z, 0, 1, 0, width);
    float sy = map(y/z, 0, 1, 0, height);
    float r = map(z, 0, width, 16, 0);
    ellipse(sx, sy, r, r);
  }
}

// class: Etoiles Jaunes /////////////////////////////////////////
class EtoileY {
  float x;
  float y;
  float z;
  float pz;

  EtoileY() {
    x = random(-width, width);
    y = random(-height, height);
    z = random(width);
    pz = z;
  }

  public void avancer() {
    z = z - speed;
    if (z < 1) {
      z = width;
      x = random(-width, width);
      y = random(-height, height);
      pz = z;
    }
  }

  public void afficher() {
    fill(255,240,0,230);
    noStroke();
    float sx = map(x/z, 0, 1, 0, width);
    float sy = map(y/z, 0, 1, 0, height);
    float r = map(z, 0, width, 10, 0);
    ellipse(sx, sy, r, r);
  }
}

//class: Météores/////////////////////////////////////////
class Meteor {
  float x;
  float y;
  float z;

  Meteor() {
      x = random(-width, width);
      y = random(-height, height);
      z = random(width);
    }

  public void avancer() {
      z = z - speed/1.5f;
      if (z < 1) {
        z = width;
        x = random(-width, width);
        y = random(-height, height);
        // These later assignments win, so a respawned meteor starts within 180 of the centre line
        // and stays near the middle of the screen.
        x = random(-180,180);
        y = random(-180,180);
      }
    }

  public void afficher() {
      fill(255,50,0);
      noStroke();
      float sx = map(x/z, 0, 1, 0, width);
      float sy = map(y/z, 0, 1, 0, height);
      float r = map(z, 0, width, 260, 0);
      ellipse(sx, sy, r, r);
    }
}

// Affichage de fin//////////////////////////////////////////////
public void afficherFin(){
    background (10,0,40);
    image(galaxie,120,-50); //image galaxie utilisé comme une filigrane
    //bouton rejouer
      fill (0,0,0,90);
      rect (525,462.5f-40,195,75,25); // carré rect(position x,position y,espacement x, espacement y, arrondir les coins)
      stroke (255,255,0);
      strokeWeight(2);
      strokeCap(ROUND);
    //bouton menu
      fill (0,0,0,90);
      rect (525,522.5f,195,75,25);
      stroke (255,255,0);
      strokeWeight(2);
      strokeCap(ROUND);
    //texte qui s'affiche sur les boutons
      fill (0,255,255,175);
      textSize(40);
      text("REJOUER",540,475);
      fill (0,255,255,175);
      textSize(40);
      text("MENU",568,575);
    //texte qui affiche le score et le nombre de pièce accumulé
      fill(0,200,255,200);
      textSize(30);
      text("Votre score",180,550);
      textSize(40);
      text(score,170,600);
      fill(0,0,0,50);
      stroke(255,255,0);
      rect(100,500,310,120);
      fill(0,200,255,200);
      textSize(30);
      text("Nombre de pièces",120,700);
      textSize(40);
      text(piece,170,750);
      fill(0,0,0,50);
      stroke(255,255,0);
      rect(100,650,310,120);
}

// Affichage de magasin /////////////////////////////////////////////
public void afficherMagasin(){
    background(10,20,40);
    //bouton retour menu
    fill(0,0,0,70);
    rect(525,687.5f+35,150,75,25);
    stroke(0,0,70,40);
    strokeWeight(2);
    strokeCap(ROUND);
    fill(0,255,255,175);
    textSize(40);
    text("MENU",540,775);
    fill(0,200,255,200);
    textSize(30);
     //le nombre de pièce s'affiche en bas à gauche
    text("Nombre de pièces",120,700);
    textSize(40);
    text(piece,170,750);
    fill(0,0,0,50);
    stroke(255,255,0);
    rect(100,650,310,120);
     //bouton bonus 1
    fill(0,0,0,70);
    rect(250,400,150,75,25);
    stroke(255,255,0);
    strokeWeight(2);
    strokeCap(ROUND);
    //message info 1
    fill(0,255,255);
    textSize(30);
    text("Chaque bonus de score peut être acheté qu'une seule fois !",140,200);
    //bonus 1
    fill(0,255,255,175);
    textSize(30);
    text("Bonus 1",270,370);
    fill(0,255,255);
    text("+50",285,450);
    textSize(25);
    fill (255,200,0);
    text("200€",295,515);
    fill(0,0,0,70);
    rect(500,400,150,75,25);
    stroke(255,255,0);
    strokeWeight(2);
    strokeCap(ROUND);
    //bonus 2
    fill(0,255,255,175);
    textSize(30);
    text("Bonus 2",520,370);
    fill(0,255,255);
    text("+100",525,450);
    textSize(25);
    fill (255,200,0);
    text("300€",545,515);
    fill(0,0,0,70);
    rect(750,400,150,75,25);
    stroke(255,255,0);
    strokeWeight(2);
    strokeCap(ROUND);
    //bonus 3
    fill(0,255,255,175);
    textSize(30);
    text("Bonus 3",770,370);
    fill(0,255,255);
    text("+300",775,450);
    textSize(25);
    fill (255,200,0);
    text("500€",795,515);
}

// Affichage de menu ////////////////////////////////////////////////
public void afficherMenu(){
    background (10,20,40);
    image(espace,0,0);
    image(titre,330,200);
    // Rectangle play
    fill(0,0,0,70);
    rect(525,462.5f-40,150,75,25);
    stroke(0,0,70,40);
    strokeWeight(2);
    strokeCap(ROUND);
    // Rectangle shop
    fill(0,0,0,70);
    rect(525,522.5f,150,75,25);
    stroke(0,0,70,40);
    strokeWeight(2);
    strokeCap(ROUND);
    // Rectangle exit
    fill(0,0,0,70);
    rect(525,522.5f+100,150,75,25);
    stroke(0,0,70,40);
    strokeWeight(2);
    strokeCap(ROUND);
    // texte
    fill(0,255,255,175);
    textSize(40);
    text("PLAY",550,475);
    fill(0,255,255,175);
    textSize(40);
    text("SHOP",550,575);
    fill(0,255,255,175);
    textSize(40);
    text("EXIT",560,675);
}
/**
 * The hard-coded button positions in mouseClicked and the screen methods assume this 1200 by 900
 * window.
 */
public void settings()
{
  size(1200,900,P3D);
}

/**
 * Launches the sketch by its class name, appending any command-line arguments.
 */
public static void main(String[] passedArgs) {
  String[] appletArgs = new String[] { "Univers_7" };
  if (passedArgs != null) {
    PApplet.main(concat(appletArgs, passedArgs));
  } else {
    PApplet.main(appletArgs);
  }
}
}
