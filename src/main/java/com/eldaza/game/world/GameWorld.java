/*
 * Runs the in-game simulation. The screen's state machine calls stateGameScreen every frame, and
 * it checks collisions first, then scrolls the scenery, tanks and obstacle, steers the car by
 * tilt, spawns and scores coins, re-aims bullets, and handles the win board and the special life
 * coin. Because movement runs after the check, collisions use the previous frame's positions.
 * State is shared through GameScreen.currentState, the static GraphicsLoader store and the
 * renderer. setGameRender must come before play reaches a score of 29, because spawning the life
 * coin calls the renderer.
 */
package com.eldaza.game.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Intersector;
import com.eldaza.constants.GameConstants;
import com.eldaza.constants.GameState;
import com.eldaza.entities.Background;
import com.eldaza.entities.Car;
import com.eldaza.entities.Obstacle;
import com.eldaza.entities.SideRoad;
import com.eldaza.entities.SideScene;
import com.eldaza.entities.SpecialCoin;
import com.eldaza.entities.Tank;
import com.eldaza.entities.TankBullet;
import com.eldaza.entities.WinBoard;
import com.eldaza.interfaces.ActionResolver;
import com.eldaza.interfaces.IGameStateMaintain;
import com.eldaza.screens.GameScreen;
import com.game.handlers.GraphicsLoader;

import java.util.ArrayList;
import java.util.Random;

public class GameWorld implements IGameStateMaintain {
   private Background gameBackground;
   private Background gameBackgroundBack;
   private Obstacle gameObstacle;
   private Car gameCar;
   private Tank gameTank;
   private TankBullet bullet;
   private SideRoad sideRoad;
   private SideScene leftScene;
   private SideScene leftScene1;
   private SideRoad flipsideRoad;
   private SideScene rightScene;
   private SideScene  rightScene1;
   private Tank flipGameTank;
   private TankBullet flipBullet;
   private GameRenderer render;
   private SpecialCoin lifeCoin;
   /**
    * Score at which the last life coin spawned; it keeps a score that stays the same over many
    * frames from spawning more than one coin.
    */
   private int lifeCoinScore=0;

   /**
    * Ordinary coins still falling; coinMove adds to it and removes from it, and keeps it at five
    * or fewer.
    */
   private ArrayList<SpecialCoin> coinTable = null;
    private float delX=0f;
    /**
     * The four lane x positions; the obstacle, coins and life coin each pick one at random.
     */
    private float[] roadArray={GameConstants.ROAD_ONE,GameConstants.ROAD_TWO,GameConstants.ROAD_THREE,GameConstants.ROAD_FOUR};
    /**
     * Preferences key that is stored as true once the first launch has been seen.
     */
    final String IS_FIRST_TIME="car_attack_first_time";
    private boolean isFirstTime=false;
    /**
     * Seconds played, summed from frame deltas; coinMove compares it with startTime to space out
     * coin spawns.
     */
    private float genTime=0f;
    private int currentGameSideScore=0;
    /**
     * True means the drive music may start. The drive and explosion sound methods each flip it, so
     * each sound plays once per change of state.
     */
    private boolean soundController=true;
    private float startTime=0f;
    private int gameScore=0;
    private WinBoard board=null;
    private boolean shouldBoardDisplay=false;
    private ActionResolver actionResolver;
    private Random roadRandom;

    /**
     * Needs Gdx.app to be ready, because setFirstTime reads Preferences at the end.
     */
    public GameWorld(ActionResolver _resolver){
        this.actionResolver=_resolver;
        roadRandom = new Random();
       coinTable=new ArrayList<SpecialCoin>();
        // Two starter coins of radius 22 in lane two, with centres at y 22 and y 72.
        for (int i = 0; i < 2; i++) {
            SpecialCoin coin = new SpecialCoin(GameConstants.ROAD_TWO, i * 50, 22);
            coinTable.add(coin);
        }
        createGameObjects();
        setFirstTime();
    }

    public boolean getFirstTime(){
       return isFirstTime;
    }

    public void setFirstTime(boolean firstTime) {
        this.isFirstTime = firstTime;
    }

    /**
     * An absent key reads as false, so only the first launch sees isFirstTime true. It writes the
     * key at once and flushes it to storage, so later launches read false.
     */
    private void setFirstTime(){
        Preferences prefs = Gdx.app.getPreferences(GameConstants.DB_NAME);
        isFirstTime=!prefs.getBoolean(IS_FIRST_TIME);
        if(isFirstTime){
            prefs.putBoolean(IS_FIRST_TIME,true);
            prefs.flush();
        }
    }

    public ActionResolver getActionResolver(){
        return actionResolver;
    }
    /**
     * The two backgrounds are stacked, one on screen and one a full screen above, so scrolling
     * shows no gap. The left and right scenes are staggered above the screen, and each tank sits
     * 16 px below its side road's top.
     */
    private void createGameObjects() {
        gameBackground = new Background(0, 0, GameConstants.GAME_WIDTH, GameConstants.GAME_HEIGHT);
        gameBackgroundBack = new Background(0, -GameConstants.GAME_HEIGHT, GameConstants.GAME_WIDTH, GameConstants.GAME_HEIGHT);
        gameObstacle = new Obstacle(GameConstants.ROAD_ONE, 10, GameConstants.ROAD_DIVIDOR, GameConstants.OBSTACLE_HEIGHT);
        gameCar = new Car(GameConstants.ROAD_ONE, 600, GameConstants.CAR_WIDTH, GameConstants.CAR_HEIGHT);
        gameTank=new Tank(0,400,GameConstants.GAME_TANK_WIDTH,GameConstants.GAME_TANK_HEIGHT);
        bullet=new TankBullet(GameConstants.GAME_TANK_WIDTH,424,GameConstants.GAME_BULLET_WIDTH,GameConstants.GAME_BULLET_HEIGHT,false);
        // The bullet's target x is the right road edge; its target y is 100 px above the car but
        // is not used by TankBullet.update.
        bullet.setDestination(GameConstants.RIGHT_LIMIT,gameCar.getY()-100);
        sideRoad=new SideRoad(0,384,GameConstants.SIDE_ROAD_WIDTH,GameConstants.SIDE_ROAD_HEIGHT);
        leftScene=new SideScene(0,-416,104,GameConstants.GAME_HEIGHT);
        leftScene1=new SideScene(0,-1314,104,GameConstants.GAME_HEIGHT);
        flipsideRoad=new SideRoad(GameConstants.RIGHT_LIMIT,-16,GameConstants.SIDE_ROAD_WIDTH,GameConstants.SIDE_ROAD_HEIGHT);
        rightScene = new SideScene(GameConstants.RIGHT_LIMIT, -816, 104, GameConstants.GAME_HEIGHT);
        rightScene1 = new SideScene(GameConstants.RIGHT_LIMIT, -1714, 104, GameConstants.GAME_HEIGHT);
        flipGameTank=new Tank(GameConstants.FLIP_X,0,GameConstants.GAME_TANK_WIDTH,GameConstants.GAME_TANK_HEIGHT);
        flipBullet=new TankBullet(GameConstants.FLIP_X,23,GameConstants.GAME_BULLET_WIDTH,GameConstants.GAME_BULLET_HEIGHT,true);
        flipBullet.setDestination(GameConstants.LEFT_LIMIT,gameCar.getY()-100);
    }

    @Override
    public void stateHomeScreen(float delta) {

    }

    public int getCurrentSideScore(){
        return  currentGameSideScore;
    }

    @Override
    public void stateGameScreen(float delta) {
        // Collisions run before anything moves, so a frame reacts to where things stood after the
        // previous frame.
        genTime+=delta;
        currentGameSideScore++;
        checkInteraction(delta);
        gameBackGroundMovement();
        gameComponentMove();
        movingCarAndObstacle();
        coinMove(genTime);
        sideRoadMove();
        sideSceneMove();
        bulletMove();
        checkWinBoard();
        createLifeCoin();
        soundPlayStateGame();
    }

    /**
     * Starts the drive music only on the first frame after soundController is set to true.
     */
    private void soundPlayStateGame(){
        if(soundController && GraphicsLoader.soundPlay)
        {
            GraphicsLoader.driveMusic.play();
            soundController=false;
        }
    }
    private void createLifeCoin() {
       // A special coin spawns when the score is a multiple of 29 above 1, none is active and none
       // came at this score yet; otherwise the active coin falls.
       if(getGameScore()% 29==0 &&lifeCoin==null &&getGameScore()!=lifeCoinScore){
           if(getGameScore()>1)
              createSpecialCoin();
       }else if(lifeCoin!=null){
           lifeCoin.update();
          // Once the life coin leaves the bottom, the renderer hides it and the slot is freed for
          // a later multiple of 29. If a coin is still falling when the score reaches, say, 87,
          // that multiple gets no coin.
          if(lifeCoin.getY()>GameConstants.GAME_HEIGHT){
              render.showSpecialCoin(false,null);
              lifeCoin=null;
          }
       }
    }

    /**
     * Starting at y -22 puts the coin's centre on the top edge. Storing the score blocks another
     * spawn at this value.
     */
    private void createSpecialCoin(){
        lifeCoin=new SpecialCoin(roadArray[roadRandom.nextInt(roadArray.length)],-22,22);
        lifeCoinScore=getGameScore();
        render.showSpecialCoin(true,lifeCoin);
    }

    /**
     * Each scene is moved by gameComponentMove and, once fully below the screen, goes back to y
     * -898 above it.
     */
    private void sideSceneMove() {
        if(leftScene.getY()>GameConstants.GAME_HEIGHT){
            leftScene.reset(-898);
        }
        if(rightScene.getY()>GameConstants.GAME_HEIGHT){
            rightScene.reset(-898);
        }
        if(leftScene1.getY()>GameConstants.GAME_HEIGHT){
            leftScene1.reset(-898);
        }
        if(rightScene1.getY()>GameConstants.GAME_HEIGHT){
            rightScene1.reset(-898);
        }
    }

    @Override
    public void statePlay(float delta) {
    }

    @Override
    public void statePause(float delta) {
    }

    @Override
    public void stateExit(float delta) {
    }

    @Override
    public void stateEnd(float delta) {
    }

    @Override
    public void statePurchase(float delta) {
    }

    @Override
    public void stateExplosion(float delta) {
        soundPlayStateExplosion();
    }

    /**
     * Plays the explosion once and sets soundController back to true, so the next game can start
     * the drive music.
     */
    private void soundPlayStateExplosion(){
        if(!soundController && GraphicsLoader.soundPlay)
        {
            GraphicsLoader.explode.play();
            soundController=true;
        }
    }
    @Override
    public void stateReady(float delta) {
        // Allows the drive music to start again when play begins.
        soundController=true;
        // Every game starts with the saved lives, whatever the shop added since the car was made.
        gameCar.setGameLife(GraphicsLoader.getCoinLife());
    }

    @Override
    public void stateReview(float delta) {

    }

    private void checkInteraction(float delta) {
       // Touching the obstacle or either bullet costs a life, subject to Car's cooldown. isDead is
       // checked first, so the hit after lives reach zero ends the game; the renderer banks the
       // score when the blast ends.
       if(Intersector.overlaps(gameCar.blockRactangle,gameObstacle.blockRactangle) ||
               Intersector.overlaps(gameCar.blockRactangle,bullet.bulletBlock) ||
               Intersector.overlaps(gameCar.blockRactangle,flipBullet.bulletBlock)){
            if(gameCar.isDead()){
                GameScreen.currentState=GameState.EXPLOSION;
            }else {
                gameCar.setDamaged(true,delta);
                    if(GraphicsLoader.soundPlay)
                       GraphicsLoader.beepsound.play();
            }

        }

        // Catching the life coin adds a life to both the car and the stored total, then hides and
        // drops the coin.
        if(lifeCoin!=null) {
            if (Intersector.overlaps(lifeCoin.getBounds(), gameCar.blockRactangle)) {
                increaseLife();
                render.showSpecialCoin(false,null);
                lifeCoin=null;
            }
        }
    }

    private void checkWinBoard() {
        // When a board scrolls past the bottom, the shared GAME_SPEED goes up by 0.2. Everything
        // that reads it speeds up, and reset does not undo it.
        if(board!=null &&board.getY()>GameConstants.GAME_HEIGHT){
            GameConstants.GAME_SPEED+=0.2f;
            board=null;
        }
       // While the score stays at a multiple of 31 above 1, the board is created again at y -180
       // every frame, so it starts moving only after the score changes. At a score of 0, 0 % 31 is
       // 0, and the > 1 check blocks the board.
       if(getGameScore() % 31 == 0){
           if(getGameScore() >1) {
               createWinBoard();
           }
       } else if(board!=null)
       {
           board.move();
       }
    }

    /**
     * A bullet that has passed its target x goes back to its tank's muzzle, aimed at the car's
     * current height.
     */
    private void bulletMove(){
        if(flipBullet.update()){
            regenrateBullet(flipBullet,flipGameTank, GameConstants.LEFT_LIMIT,GameConstants.FLIP_X);
        }
        if(bullet.update()){
            regenrateBullet(bullet,gameTank, GameConstants.RIGHT_LIMIT,GameConstants.GAME_TANK_WIDTH);
        }
    }

    private void sideRoadMove() {
       // The tank is moved with its road to 16 px below the road's new top (-98 and -82), the same
       // gap as the starting layout of 384 and 400.
       if(sideRoad.getY()>GameConstants.GAME_HEIGHT){
           sideRoad.reset(-98);
           gameTank.reset(-82);
       }
        if(flipsideRoad.getY()>GameConstants.GAME_HEIGHT){
            flipsideRoad.reset(-98);
            flipGameTank.reset(-82);
        }
    }

    /**
     * Walks the list backward so that removing a coin does not shift an unvisited one into the
     * current index.
     */
    private void coinMove(float _time) {
        for (int index = coinTable.size() - 1; index >= 0; index--) {
            SpecialCoin coin = coinTable.get(index);
            // A coin overlapping the car is scored inside getCarAndCoinInteract and then
            // removed. Short-circuiting skips the score check for coins already off screen.
            if(coin.getY()>GameConstants.GAME_HEIGHT||getCarAndCoinInteract(coin)){
                coinTable.remove(coin);
               continue;
            }
            coin.update();
        }
        // Spawns at most one coin per second of play, up to five. Example: genTime 3.2 past
        // startTime 3.0 sets startTime to 4.2. A coin that lands on the obstacle is dropped, but
        // the wait still restarts.
        if ((coinTable.size() < 5) && _time>startTime) {
            startTime = _time + 1;
            SpecialCoin coin = new SpecialCoin(roadArray[roadRandom.nextInt(roadArray.length)], -22, 22);
            if(!Intersector.overlaps(coin.getBounds(),gameObstacle.blockRactangle))
                 coinTable.add(coin);
        }
    }

    /**
     * Scoring is a side effect: each overlap adds one to gameScore before the caller removes the
     * coin.
     */
    private boolean getCarAndCoinInteract(SpecialCoin coin) {
        boolean interact = false;
        if (Intersector.overlaps(coin.getBounds(), gameCar.blockRactangle)) {
            interact = true;
            gameScore++;
        }
        return interact;
    }
    public  int getGameScore(){
        return gameScore;
    }

    /**
     * Also clears lifeCoinScore so the next game can spawn a life coin at the same multiples of
     * 29.
     */
    public void resetGameScore(){
        gameScore=0;
        lifeCoinScore=0;
    }
    private void gameComponentMove() {
        gameObstacle.move();
        gameTank.move();
        sideRoad.move();
        flipGameTank.move();
        flipsideRoad.move();
        leftScene.move();
        leftScene1.move();
        rightScene.move();
        rightScene1.move();

    }

    private void gameBackGroundMovement() {
        // The two backgrounds leapfrog: whichever has reached the bottom jumps one screen above.
        // The else-if moves at most one per frame, then both scroll.
        if (gameBackground.getY() >= GameConstants.GAME_HEIGHT) gameBackground.reset(-GameConstants.GAME_HEIGHT);
        else if (gameBackgroundBack.getY() >= GameConstants.GAME_HEIGHT) gameBackgroundBack.reset(-GameConstants.GAME_HEIGHT);
        gameBackground.move();
        gameBackgroundBack.move();
    }

    private void movingCarAndObstacle() {
        // Tilt is scaled by 2.5 px per unit, with its sign reversed. Example: x 100 with reading
        // -2 gives a target of 105. The move applies only if the whole car stays strictly between
        // LEFT_LIMIT and RIGHT_LIMIT; otherwise the car stays where it is for this frame.
        delX = Gdx.input.getAccelerometerX();
        if (((gameCar.getX()) -(delX) * 2.5f) > GameConstants.LEFT_LIMIT && (((gameCar.getX() - delX * 2.5f) + gameCar.getWidth()) < GameConstants.RIGHT_LIMIT)) {
            gameCar.setX(gameCar.getX() - delX * 2.5f);
        }
        delX = 0f;

        // A fallen obstacle comes back in a random lane at the tank's current height.
        if (gameObstacle.getY() > GameConstants.GAME_HEIGHT) {
            int num = roadRandom.nextInt(roadArray.length);
            gameObstacle.reset((int) roadArray[num], (int) gameTank.getY());
        }
    }

    /**
     * The shell goes to x _x and y tank y + 30.5, and is aimed at _limit and 100 px above the car.
     */
    private void regenrateBullet(TankBullet _bullet,Tank _tank, int _limit, int _x) {
        _bullet.setX(_x);
        _bullet.setY(_tank.getY() + 33f - 2.5f);
        _bullet.setDestination(_limit, gameCar.getY() - 100);
    }

    public void createWinBoard(){
        // A full-width board 160 high, starting 20 px above its own height above the screen so it
        // slides in from off screen.
        board = new WinBoard(0, -180, GameConstants.GAME_WIDTH, 160);
        shouldBoardDisplay=true;
    }

    public WinBoard getWinBoard(){
        return board;
    }

    public boolean isBoardDispaly(){
        return shouldBoardDisplay;
    }
    public  SideRoad getFlipSideRoad(){
        return flipsideRoad;
    }
    public TankBullet getFlipBullet() {
        return flipBullet;
    }

    public Tank getFlipTank() {
        return flipGameTank;
    }

    public SideRoad getSideRoad(){
        return sideRoad;
    }

    public TankBullet getBullet(){
        return bullet;
    }

    public Tank getTank(){
        return gameTank;
    }
    public Background getBackground() {
        return gameBackground;
    }

    public Background getBackgroundBack() {
        return gameBackgroundBack;
    }

    public Obstacle getGameObstacle() {
        return gameObstacle;
    }

    public Car getGameCar() {
        return gameCar;
    }

    public ArrayList<SpecialCoin> getCoinList() {
        return coinTable;
    }

    public SideScene getLeftScene(){return leftScene;}

    public SideScene getRightScene(){return rightScene;}

    public SideScene getLeftScene1(){return leftScene1;}

    public SideScene getRightScene1(){return rightScene1;}


    public void setGameRender(GameRenderer _render){
        this.render=_render;
    }

    public GameRenderer getGameRender(){
        return render;
    }

    /**
     * The car's increaseGameLife raises only its own count, so the stored total is raised here to
     * keep the two equal.
     */
    private void increaseLife() {
        gameCar.increaseGameLife();
        GraphicsLoader.addCoinLife(1);
    }


    /**
     * Returns the moving pieces to their positions from MovableComponents' reset, and the bullets
     * to where they were built, then clears the score, damage flag and board. The backgrounds,
     * coins, life coin, game speed and timers are left unchanged.
     */
    public void reset(){
        gameCar.reset();
        flipGameTank.reset();
        gameTank.reset();
        bullet.reset();
        flipBullet.reset();
        sideRoad.reset();
        flipsideRoad.reset();
        gameObstacle.reset();
        leftScene.reset();
        rightScene.reset();
        leftScene1.reset();
        rightScene1.reset();
        // Clears the flag directly, without setDamaged's cooldown or loss of a life.
        gameCar.setSpecificDmg(false);
        gameScore=0;
        lifeCoinScore=0;
        currentGameSideScore=0;
        board=null;
    }

    public void brakesPressed(){
        gameCar.brakes();
    }
}
