/*
 * Represents one on-screen sprite (the player, a villain or a hurdle, chosen by the numeric type)
 * and drives its frame animation and drawing. updateman advances currentFrameX and, when an
 * animation finishes, switches current_state through set_state. paint loads the sprite sheet for
 * the current type and state and draws one horizontal slice of it. Both methods share
 * currentFrameX, current_state, flag and counterfrme, and both read and write fields of the game
 * object reached through the canvas, such as gameX, gameY, manlife, gamestate and man_to_viln.
 * reset separately prepares a launch point and velocity components from a speed and an angle.
 */
package GarsaRex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/////////////////////////////man class////////////////////
public class Manclass {

    /**
     * Canvas that provides cropImage, which draws every sprite-sheet frame. gameclass is copied
     * from its m_pGame once, in the constructor, so a later change to m_pGame is not seen here.
     */
    BaseCanvas m_pBase;
    NewClass gameclass;
    /**
     * Selects both which sheets paint loads and which animation rules updateman applies; reset can
     * replace it.
     */
    int type;
    /**
     * current_state picks the sheet and the frame rules, and set_state copies the old value into
     * previous_state on every change. States 0, 6, 8 and 9 share one run sheet, and 1, 7, 10 and
     * 11 the other. States 17 and 19 return to 0, while 18 and 200 return to 1.
     */
    int current_state;
    int previous_state;
    /**
     * currentFrameX is the sheet column drawn next, counted from 0. counterfrme counts villain
     * stand updates and starts at 1. paint overwrites w and h with the size of the frame just
     * drawn, so they keep the last sprite's size between calls. X and Y are positions before gameX
     * and gameY are added.
     */
    int X, Y, currentFrameX = 0, counterfrme = 1, w, h;
    boolean fight;
    /**
     * Set to 60 by the constructor; the damage applied in updateman goes to gameclass.manlife, not
     * to this field.
     */
    int life;
    int P_T_M_RATIO = 1;
    float velocity;
    /**
     * Approximation of pi used by reset to turn theta from degrees into radians.
     */
    double PI = 3.142857;
    float theta;
    double timeElapsed;
    float vX, vY;
    /**
     * Set by reset: xPos and yPos start at the launch point, and pX and pY start equal to them as
     * the previous position.
     */
    double xPos,yPos,pX,pY;
    double GRAVITY = 0.00D;
    boolean villnColide;
    /**
     * Pixel shifts subtracted from X in paint for the player's dead state 4, fight state 18, kick
     * state 19 and state 200 frames.
     */
    int kick_offset = 15, dead_offset = 50, fight_back_offset = 28, backcick_offset = 30;
    /**
     * Marks that a kick or fight animation has reached its last column and is now stepping back.
     * updateman clears it when the animation ends, so the next one counts upward again.
     */
    boolean flag;
    Image man_run_backwrd;
    Image man_run_forwrd;
    Image man_dead_backwrd;
    Image man_dead_frwrd;
    Image man_fight_forwrd;
    Image man_fight_backwrd;
    Image man_shoot_forwrd;
    Image man_shoot_backwrd;
    Image vilan2deadback;
    Image vilan2deadfrw;
    Image villan2_punch_backwrd;
    Image villan2_punch_forwrd;
    Image villan2_run_backwrd;
    Image villan2_run_forwrd;
    Image villan2_stand_backwrd;
    Image villan2_stand_forwrd;
    Image backcick;
    Image villan1_run_backwrd;
    Image villan1_run_forwrd;
    Image vilan1deadback;
    Image man_kick_forwrd;
    Image villan1_dead_frwrd;
    Image villan1_punch_forwrd;
    Image villan1_punch_backwrd;
    Image villan1_stand_forwrd;
    Image villan1_stand_backwrd;
    Image villan1_kick_forwrd;
    Image villan1_kick_backwrd;

   /**
    * Launch point built by reset from the integer coordinates it receives.
    */
   Vec2 launch_VEC;

    /**
     * Stores the owner and the starting values only; no images are loaded here, since paint
     * creates the sheets it needs. current_state and previous_state both start at state, and fight
     * starts false.
     */
    Manclass(BaseCanvas m_pBas, int typ, int x, int y, int state) {

        m_pBase = m_pBas;
        gameclass = m_pBase.m_pGame;
        current_state =  state;
        previous_state =state;
        fight = false;
        life = 60;
        type = typ;
        X = x;
        Y = y;

    }

    /**
     * Works in two passes. The first switch clears the current type's sheet fields and creates the
     * one image the current state needs. The second switch slices column currentFrameX out of that
     * image and draws it. A state with no case in either pass, such as 16, draws nothing and
     * leaves w and h unchanged. Types 103 to 105 skip the first pass and draw a whole image owned
     * by the game object.
     */
    public void paint(Graphics g) {

        // type 100 is the player, 101 and 102 the villains, 103-105 hurdles;
        // the sprite sheet for the current state is (re)loaded before drawing
        switch (type) {

            case 100: {
                // Clearing all eight player sheets means every null check below passes. As a
                // result, the sheet for the current state is created from its resource on every
                // call, and no other player sheet stays referenced by this object.
                man_run_forwrd = null;
                man_run_backwrd = null;
                backcick = null;
                man_fight_backwrd = null;
                man_dead_backwrd = null;
                man_kick_forwrd = null;
                man_fight_forwrd = null;
                man_dead_frwrd = null;

                switch (current_state) {
                    case 0:
                    case 6:
                    case 8:
                    case 9:
                        try {

                            // If createImage fails, the exception is swallowed and the field stays
                            // null. The drawing switch below then calls getWidth on it, and paint
                            // throws a NullPointerException.
                            if (man_run_forwrd ==null)
                            man_run_forwrd = Image.createImage("/man_forwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                    case 7:
                    case 10:
                    case 11:
                        try {
                            if (man_run_backwrd ==null)
                            man_run_backwrd = Image.createImage("/man_run_backwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 4:
                        try {
                            if(man_dead_frwrd ==null)
                            man_dead_frwrd = Image.createImage("/man_dead_frwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 5:
                        try {
                            if(man_dead_backwrd ==null)
                            man_dead_backwrd = Image.createImage("/man_dead_bacwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 17:
                        try {
                            if(man_fight_forwrd ==null)
                            man_fight_forwrd = Image.createImage("/man_fight_frwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 18:
                        try {
                            if(man_fight_backwrd ==null)
                            man_fight_backwrd = Image.createImage("/man_fight_bacwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 19:
                        try {
                            if(man_kick_forwrd ==null)
                            man_kick_forwrd = Image.createImage("/fight1.png");
                        } catch (Exception e) {
                        }
                        break;
                    // State 200 has a case only for the player; the villain switches have none, so
                    // a villain in state 200 draws nothing.
                    case 200:
                        try {
                            if(backcick ==null)
                            backcick = Image.createImage("/fight1_right.png");
                        } catch (Exception e) {
                        }
                        break;
                }
            }
            break;

            case 101: {

                // Only this instance's villain 1 sheet fields are cleared; each Manclass object
                // holds its own image references.
                vilan1deadback = null;
                villan1_dead_frwrd = null;
                villan1_punch_backwrd = null;
                villan1_punch_forwrd = null;
                villan1_run_backwrd = null;
                villan1_run_forwrd = null;
                villan1_stand_backwrd = null;
                villan1_stand_forwrd = null;
             
                switch (current_state) {
                    case 6:
                    case 8:
                    case 9:

                        try {
                            if(villan1_run_forwrd ==null)
                            villan1_run_forwrd = Image.createImage("/villan1_run_frwd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 7:
                    case 10:
                    case 11:
                        try {
                            if(villan1_run_backwrd ==null)
                            villan1_run_backwrd = Image.createImage("/villan1_run_back.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 5:

                        try {
                            if(vilan1deadback ==null)
                            vilan1deadback = Image.createImage("/villan1_dead_back.png");
                        } catch (Exception e) {
                        }

                        break;
                    case 4:
                        try {
                            if(villan1_dead_frwrd ==null)
                            villan1_dead_frwrd = Image.createImage("/villan1_dead_forwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 17:
                        try {
                            if(villan1_punch_forwrd ==null)
                            villan1_punch_forwrd = Image.createImage("/villan1_punch_forwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 18:
                        try {
                            if(villan1_punch_backwrd ==null)
                            villan1_punch_backwrd = Image.createImage("/villan1_punch_back.png");
                        } catch (Exception e) {
                        }
                        break;
                    // The stand states reuse the run sheets. updateman zeroes currentFrameX while
                    // villain 1 stands, so the first run column is shown.
                    case 0:
                        try {
                            if(villan1_stand_forwrd ==null)
                            villan1_stand_forwrd = Image.createImage("/villan1_run_frwd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        try {
                            if(villan1_stand_backwrd ==null)
                            villan1_stand_backwrd = Image.createImage("/villan1_run_back.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 19:
                        try {
                            if(villan1_kick_forwrd ==null)
                            villan1_kick_forwrd = Image.createImage("/villan1_kick_forwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                }
            }
            break;

            case 102: {

                vilan2deadback = null;
                vilan2deadfrw = null;
                villan2_punch_backwrd = null;
                vilan2deadfrw = null;
                villan2_run_backwrd = null;
                villan2_run_forwrd = null;
                villan2_stand_backwrd = null;
                villan2_stand_forwrd = null;

                switch (current_state) {

                    case 6:
                    case 8:
                    case 9:
                        try {
                            if(villan2_run_forwrd ==null)
                            villan2_run_forwrd = Image.createImage("/villan2_run_forwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 7:
                    case 10:
                    case 11:

                        try {
                            if(villan2_run_backwrd ==null)
                            villan2_run_backwrd = Image.createImage("/villan2_run_back.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 5:

                        try {
                            // Unlike the other loads, this one has no null check and catches only
                            // IOException, whose stack trace is printed.
                            vilan2deadback = Image.createImage("/villan2_dead_back.png");
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            if(vilan2deadfrw ==null)
                            vilan2deadfrw = Image.createImage("/villan2_dead_forwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 18:
                        try {
                            if(villan2_punch_backwrd ==null)
                            villan2_punch_backwrd = Image.createImage("/villan2_punch_back.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 17:
                        try {
                            if(villan2_punch_forwrd ==null)
                            villan2_punch_forwrd = Image.createImage("/villan2_punch_forwrd.png");
                        } catch (Exception e) {
                        }
                        break;
                    case 0:

                        try {
                            if(villan2_stand_forwrd ==null)
                            villan2_stand_forwrd = Image.createImage("/villan2_run_forwrd.png");
                        } catch (Exception e) {
                        }
                        break;

                    case 1:

                        try {
                            if(villan2_stand_backwrd ==null)
                            villan2_stand_backwrd = Image.createImage("/villan2_run_back.png");
                        } catch (Exception e) {
                        }
                        break;

                }
            }
            break;
        }
        // Each sheet is a single row of equal-width frames. The frame width is the image width
        // divided by the frame count, and the source offset is currentFrameX * w along the row,
        // with a vertical offset of 0.
        switch (type) {
            case 100: {

                switch (current_state) {

                    case 0:
                    case 6:
                    case 8:
                    case 9: {
                        // Example: for a 600-pixel run sheet, w is 100 and column 3 is taken from
                        // x = 300. The player is drawn at X unchanged and at Y + gameY, so only
                        // the vertical game offset moves it.
                        w = man_run_forwrd.getWidth() / 6;
                        h = man_run_forwrd.getHeight();
                        m_pBase.cropImage(g, man_run_forwrd, w, h, X, Y + gameclass.gameY, ((currentFrameX) * w), 0);
                    }
                    break;

                    case 1:
                    case 7:
                    case 10:
                    case 11: {
                        w = man_run_backwrd.getWidth() / 6;
                        h = man_run_backwrd.getHeight();


                        m_pBase.cropImage(g, man_run_backwrd, w, h, X, Y + gameclass.gameY, (currentFrameX) * w, 0);

                    }
                    break;

                    // Some states subtract a fixed offset from X. That keeps wider frames lined
                    // up with the body drawn by the run sheets.
                    case 4: {

                        // Dead, kick and back-kick sheets have three columns, matching the player
                        // rules in updateman, which stop or turn around at column 2.
                        w = man_dead_frwrd.getWidth() / 3;
                        h = man_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, man_dead_frwrd, w, h, X - (dead_offset), Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 5: {
                        w = man_dead_backwrd.getWidth() / 3;
                        h = man_dead_backwrd.getHeight();
                        m_pBase.cropImage(g, man_dead_backwrd, w, h, X, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 17: {
                        // Fight sheets have four columns; the player fight rule in updateman
                        // climbs to column 3 before stepping back to 2.
                        w = man_fight_forwrd.getWidth() / 4;
                        h = man_fight_forwrd.getHeight();
                        m_pBase.cropImage(g, man_fight_forwrd, w, h, X, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 18: {

                        w = man_fight_backwrd.getWidth() / 4;
                        h = man_fight_backwrd.getHeight();
                        m_pBase.cropImage(g, man_fight_backwrd, w, h, X - (fight_back_offset), Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;

                    case 19: {
                        w = man_kick_forwrd.getWidth() / 3;
                        h = man_kick_forwrd.getHeight();
                        m_pBase.cropImage(g, man_kick_forwrd, w, h, X - kick_offset, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 200: {
                        w = backcick.getWidth() / 3;
                        h = backcick.getHeight();
                        m_pBase.cropImage(g, backcick, w, h, X - backcick_offset, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                }
            }
            break;
            // Villains and hurdles add gameclass.gameX to X, unlike the player, so they shift
            // horizontally with the game offset while the player keeps its own X.
            case 101: {
                switch (current_state) {

                    case 0: {
                        // Villain run and stand sheets have eight columns, matching the villain
                        // run rule in updateman, which cycles columns 0 to 7.
                        w = villan1_stand_forwrd.getWidth() / 8;
                        h = villan1_stand_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_stand_forwrd, w, h, X + gameclass.gameX - 7, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;

                    case 1: {
                        w = villan1_stand_backwrd.getWidth() / 8;
                        h = villan1_stand_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_stand_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, (currentFrameX) * w, 0);

                    }
                    break;
                    case 6:
                    case 8:
                    case 9: {

                        w = villan1_run_forwrd.getWidth() / 8;
                        h = villan1_run_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_run_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 7:
                    case 10:
                    case 11: {
                        w = villan1_run_backwrd.getWidth() / 8;
                        h = villan1_run_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_run_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 17: {
                        // Villain 1 punch sheets have three columns, matching updateman, which
                        // ends the punch after showing column 2.
                        w = villan1_punch_forwrd.getWidth() / 3;
                        h = villan1_punch_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_punch_forwrd, w, h, X + gameclass.gameX - 3, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 18: {
                        w = villan1_punch_backwrd.getWidth() / 3;
                        h = villan1_punch_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_punch_backwrd, w, h, X + gameclass.gameX - 15, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 4: {
                        // Villain 1 death sheets have four columns; updateman advances to column 3
                        // and then switches to state 16, which has no drawing case.
                        w = villan1_dead_frwrd.getWidth() / 4;
                        h = villan1_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, villan1_dead_frwrd, w, h, X + gameclass.gameX - 50, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;

                    case 5: {
                        w = vilan1deadback.getWidth() / 4;
                        h = vilan1deadback.getHeight();
                        m_pBase.cropImage(g, vilan1deadback, w, h, X + gameclass.gameX, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;


                }
            }
            break;
            case 102: {
                switch (current_state) {

                    case 0: {
                        w = villan2_stand_forwrd.getWidth() / 8;
                        h = villan2_stand_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_stand_forwrd, w, h, X + gameclass.gameX - 18, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 1: {
                        w = villan2_stand_backwrd.getWidth() / 8;
                        h = villan2_stand_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_stand_backwrd, w, h, X + gameclass.gameX + 14, Y + gameclass.gameY, (currentFrameX) * w, 0);

                    }
                    break;

                    case 6:
                    case 8:
                    case 9: {

                        w = villan2_run_forwrd.getWidth() / 8;
                        h = villan2_run_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_run_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 7:
                    case 10:
                    case 11: {
                        w = villan2_run_backwrd.getWidth() / 8;
                        h = villan2_run_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_run_backwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 17: {

                        // Villain 2 punch sheets have four columns; its punch rule advances
                        // through column 3 before returning to a stand state.
                        w = villan2_punch_forwrd.getWidth() / 4;
                        h = villan2_punch_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_punch_forwrd, w, h, X + gameclass.gameX - 5, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 18: {
                        w = villan2_punch_backwrd.getWidth() / 4;
                        h = villan2_punch_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_punch_backwrd, w, h, X + gameclass.gameX - 22, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 4: {
                        // Villain 2 death sheets have three columns; its rule advances to column 2
                        // before switching to state 16.
                        w = vilan2deadfrw.getWidth() / 3;
                        h = vilan2deadfrw.getHeight();
                        m_pBase.cropImage(g, vilan2deadfrw, w, h, X + gameclass.gameX - 50, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                    case 5: {
                        w = vilan2deadback.getWidth() / 3;
                        h = vilan2deadback.getHeight();
                        m_pBase.cropImage(g, vilan2deadback, w, h, X + gameclass.gameX, Y + gameclass.gameY, (currentFrameX) * w, 0);
                    }
                    break;
                }
            }
            break;

            case 103: {

                // Hurdles draw the whole image with anchor 0, which MIDP treats as top-left, at Y
                // without gameY added. w and h record the full image size.
                w = gameclass.hurdl1.getWidth();
                h = gameclass.hurdl1.getHeight();
                g.drawImage(gameclass.hurdl1,
                        X + gameclass.gameX, Y, 0);

            }
            break;

            case 104: {
                w = gameclass.hurdl2.getWidth();
                h = gameclass.hurdl2.getHeight();
                g.drawImage(gameclass.hurdl2,
                        X + gameclass.gameX, Y, 0);
            }
            break;
            case 105: {
                w = gameclass.hurdl3.getWidth();
                h = gameclass.hurdl3.getHeight();
                g.drawImage(gameclass.hurdl3,
                        X + gameclass.gameX - 25, Y, 0);
            }
            break;
        }
    }

    /**
     * Advances the animation one step for the current type and state, and changes state when an
     * animation finishes. Player attacks return to a stand state, player deaths set
     * gameclass.gamestate, villain deaths move to state 16, each villain punch takes 4 from
     * gameclass.manlife, and running villains stop when gameclass.man_to_viln is true. set_state
     * never resets currentFrameX, so branches set the column themselves where needed. Types
     * outside 100 to 102 are left unchanged.
     */
    public void updateman() {
        switch (type) {

            case 100: {
                switch (current_state) {
                    case 0:

                    {
                        // Standing keeps the player on column 0 of the run sheet that paint uses
                        // for states 0 and 1.
                        currentFrameX = 0;
                    }
                    break;
                    case 1:

                    {
                        currentFrameX = 0;
                    }
                    break;
                    // The death animation stops on frame 2 of 3. After that, each call sets the
                    // game state to tryagain.
                    case 5: {
                        if (currentFrameX < 2) {
                            currentFrameX++;
                        } else {
                            gameclass.gamestate = NewClass.tryagain;
                        }
                    }
                    break;
                    case 4: {
                        if (currentFrameX < 2) {
                            currentFrameX++;
                        } else {
                            gameclass.gamestate = NewClass.tryagain;
                        }
                    }
                    break;
                    // Cycles columns 0 to 5. From 4 the next call gives 5, and since 5 > 4 the
                    // call after that wraps to 0, covering the six columns paint divides the run
                    // sheet into.
                    case 6:
                    case 8:
                    case 9: {
                        if (currentFrameX > 4) {
                            currentFrameX = 0;

                        } else {
                            currentFrameX++;
                        }
                    }
                    break;
                    case 7:
                    case 10:
                    case 11: {
                        if (currentFrameX > 4) {
                            currentFrameX = 0;

                        } else {
                            currentFrameX++;
                        }
                    }
                    break;
                    // Plays columns forward and then back. With flag false, 0 becomes 1 and then
                    // 2. At 2 the second branch steps to 1 and sets flag, and then 1 becomes 0. At
                    // 0 with flag set, flag is cleared and the player returns to state 0 with the
                    // column already at 0.
                    case 19: {
                        if (currentFrameX < 2 && flag != true) {
                            currentFrameX++;
                        } else if (currentFrameX > 0) {
                            currentFrameX--;
                            flag = true;
                        } else {
                            flag = false;
                            set_state(0);
                        }
                    }
                    break;
                    // Same forward-and-back sequence as state 19, ending in state 1 instead of 0.
                    case 200: {

                        System.out.println("in update current frame x" + currentFrameX);
                        if (currentFrameX < 2 && flag != true) {
                            currentFrameX++;
                        } else if (currentFrameX > 0) {
                            currentFrameX--;
                            flag = true;
                        } else {
                            flag = false;
                            set_state(1);
                        }
                    }
                    break;

                    // Trace: 0, 1, 2, 3 while flag is false. At 3 the second branch steps back to
                    // 2 and sets flag. At 2 neither earlier branch applies, so flag is cleared and
                    // the player returns to state 1 with currentFrameX left at 2, which state 1's
                    // rule zeroes on the next call.
                    case 18: {
                        if (currentFrameX < 3 && flag != true) {
                            currentFrameX++;
                        } else if (currentFrameX > 2) {
                            currentFrameX--;
                            flag = true;
                        } else {
                            flag = false;
                            set_state(1);
                        }
                        break;
                    }
                    // Mirror of state 18, ending in state 0, whose rule likewise zeroes the column
                    // on the next call.
                    case 17: {
                        if (currentFrameX < 3 && flag != true) {
                            currentFrameX++;
                        } else if (currentFrameX > 2) {
                            currentFrameX--;
                            flag = true;
                        } else {
                            flag = false;
                            set_state(0);
                        }
                        break;
                    }
                    

                }// end of switch current state

            }
            break;
            case 101: {

                switch (current_state) {

                    // Trace: columns 0, 1, 2, 3, and the call at column 3 switches to state 16
                    // without resetting the column. Neither paint nor this method has a case for
                    // 16, so the villain stops drawing and animating.
                    case 4: {
                        if (currentFrameX > 2) {
                            set_state(16);
                        } else {
                            currentFrameX++;
                        }
                    }
                    break;
                    case 5: {
                        if (currentFrameX > 2) {
                            set_state(16);
                        } else {
                            currentFrameX++;
                        }
                        break;

                    }

                    // The punch shows columns 0 to 2. The call that finds column 2 resets it,
                    // returns to stand state 0 and takes 4 from gameclass.manlife, so each
                    // completed punch costs the player 4 once.
                    case 17:

                        if (currentFrameX > (1)) {
                            currentFrameX = 0;
                            set_state(0);
                            gameclass.manlife -= 4;
                        } else {

                            currentFrameX++;

                        }
                        break;
                    case 18:

                        if (currentFrameX > (1)) {
                            currentFrameX = 0;
                            set_state(1);
                            gameclass.manlife -= 4;
                        } else {

                            currentFrameX++;

                        }
                        break;
                       
                    // counterfrme climbs on each stand call: 1, 2, 3, 4, 5. The call that finds 5
                    // starts a punch and resets the count to 1, so a standing villain punches on
                    // every fifth update. Zeroing the column in the other branch makes the punch
                    // start at column 0.
                    case 0:
                        if (counterfrme % 5 == 0) {
                            set_state(17);
                            counterfrme = 1;
                        } else {
                            currentFrameX = 0;
                            counterfrme++;
                        }
                        break;

                    case 1:
                        if (counterfrme % 5 == 0) {
                            set_state(18);
                            counterfrme = 1;
                        } else {
                            currentFrameX = 0;
                            counterfrme++;
                        }
                        break;
                    // While gameclass.man_to_viln is true, a running villain stops and stands:
                    // state 0 here, and 1 for the other run states. Otherwise it cycles columns 0
                    // to 7, wrapping after 7 as the eight-column sheets in paint expect.
                    case 6:
                    case 8:
                    case 9:
                        if (gameclass.man_to_viln) {
                            set_state(0);
                            currentFrameX = 0;

                        } else if (currentFrameX > 6) {
                            currentFrameX = 0;

                        } else {
                            currentFrameX++;
                        }
                        break;

                    case 7:
                    case 10:
                    case 11:

                        if (gameclass.man_to_viln) {
                            set_state(1);
                            currentFrameX = 0;

                        } else if (currentFrameX > 6) {
                            currentFrameX = 0;

                        } else {
                            currentFrameX++;
                        }
                        break;

                }
            }
            break;
            // Villain 2 follows the villain 1 rules with different column counts: death ends after
            // column 2 and the punch after column 3, matching its three- and four-column sheets.
            case 102: {
                switch (current_state) {

                    case 4: {

                        if (currentFrameX > 1) {
                            set_state(16);
                        } else {
                            currentFrameX++;
                        }
                    }
                    break;
                    case 5: {

                        if (currentFrameX > 1) {
                            set_state(16);
                        } else {
                            currentFrameX++;
                        }
                    }
                    break;
                    // The column is not reset when this punch ends. The stand state 0 rule zeroes
                    // it on the next call, because counterfrme was set back to 1 when the punch
                    // began.
                    case 17: {
                        if (currentFrameX > (2)) {
                            set_state(0);
                            gameclass.manlife -= 4;
                        } else {
                            currentFrameX++;
                        }
                        break;
                    }
                    case 18: {
                        if (currentFrameX > (2)) {
                            currentFrameX = 0;
                            set_state(1);
                            gameclass.manlife -= 4;
                        } else {
                            currentFrameX++;
                        }
                        break;
                    }
                        
                    case 0:
                        if (counterfrme % 5 == 0) {
                            set_state(17);
                            counterfrme = 1;
                        } else {
                            currentFrameX = 0;
                            counterfrme++;
                        }
                        break;

                    case 1:
                        if (counterfrme % 5 == 0) {
                            set_state(18);
                            counterfrme = 1;
                        } else {

                            counterfrme++;
                        }
                        break;


                    case 6:
                    case 8:
                    case 9:
                        if (gameclass.man_to_viln) {
                            set_state(0);
                            currentFrameX = 0;

                        } else if (currentFrameX > 6) {
                            currentFrameX = 0;

                        } else {
                            currentFrameX++;
                        }
                        break;
                    case 7:
                    case 10:
                    case 11:

                        if (gameclass.man_to_viln) {
                            set_state(1);
                            currentFrameX = 0;

                        } else if (currentFrameX > 6) {
                            currentFrameX = 0;

                        } else {
                            currentFrameX++;
                        }
                        break;

                }

            }
            break;

        }
    }

    /**
     * Records the old state and switches to the new one. currentFrameX and flag are left as they
     * are, so callers reset them when the new animation must start from column 0.
     */
    public void set_state(int state) {
        previous_state = current_state;
        current_state = state;
    }

    /**
     * Prepares launch values without touching X, Y or current_state; type is replaced by typ, and
     * theta is taken in degrees.
     */
    public void reset(int typ, int xx, int yy, int _velocity, int tht) {
        launch_VEC = new Vec2(xx, yy);                    // reset the object VECTOR position
        xPos = xx;                             // reset the object X position
        yPos = yy;                             // reset the object Y position

        pX = xPos;                             // initialise previous X position
        pY = yPos;                             // initialise previous Y position
        theta = tht;                           // reset the object THETA
        type = typ;
        timeElapsed = 0;    // reset the object PHYSICS INTEGRATION timer
        villnColide = false;                 // reset the object COLLISION state
        velocity = _velocity;

        // A negative speed returns before the components are computed, so vX and vY keep their
        // previous values. A speed of 0 continues and gives 0 for both.
        if (velocity < 0) {
            return;
        }
        // Example: velocity 10 and theta 60 give radian = 60 * 3.142857 / 180 ≈ 1.0476, so vX ≈ 10
        // * 0.4996 ≈ 4.996 and vY ≈ 10 * 0.8662 ≈ 8.662.
        double radian = ((theta * PI) / 180.0D);
        vX = (float) (velocity * Math.cos((radian)));
        vY = (float) (velocity * Math.sin((radian)));
    }
}
