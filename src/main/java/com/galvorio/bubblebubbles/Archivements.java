/*
 * Decides which achievement, if any, a finished game earns and passes its id from
 * GameServicesValues to game.setArchivement. CLASSIC and SHIFT award one id per color count, but
 * only when no squares remain; PUSH COLUMN and LEVEL BREAKER award by score thresholds.
 */
package com.galvorio.bubblebubbles;

public class Archivements {
    GdxGame game;
    public Archivements(GdxGame game){
        this.game=game;
    }

    /**
     * A null gameMode throws at the first equals call; any other unknown mode awards nothing.
     */
    public void checkArchivementAfterGameOver(String gameMode, int colorsnumber, int squares, int Score) {
        if(gameMode.equals("CLASSIC")){
            // Only a fully cleared board counts; with colorsnumber outside 3 to 6, no case matches
            // and nothing is awarded.
            if(squares==0){
                switch (colorsnumber){
                    case 3:game.setArchivement(GameServicesValues.ARCHIVEMENT_CLASSIC_3_COLORS_CLEAN_ALL);
                        break;
                    case 4:game.setArchivement(GameServicesValues.ARCHIVEMENT_CLASSIC_4_COLORS_CLEAN_ALL);
                        break;
                    case 5:game.setArchivement(GameServicesValues.ARCHIVEMENT_CLASSIC_5_COLORS_CLEAN_ALL);
                        break;
                    case 6:game.setArchivement(GameServicesValues.ARCHIVEMENT_CLASSIC_6_COLORS_CLEAN_ALL);
                        break;
                }
            }
        }else if(gameMode.equals("SHIFT")){
            if(squares==0){
                switch (colorsnumber){
                    case 3:game.setArchivement(GameServicesValues.ARCHIVEMENT_SHIFT_3_COLORS_CLEAN_ALL);
                        break;
                    case 4:game.setArchivement(GameServicesValues.ARCHIVEMENT_SHIFT_4_COLORS_CLEAN_ALL);
                        break;
                    case 5:game.setArchivement(GameServicesValues.ARCHIVEMENT_SHIFT_5_COLORS_CLEAN_ALL);
                        break;
                    case 6:game.setArchivement(GameServicesValues.ARCHIVEMENT_SHIFT_6_COLORS_CLEAN_ALL);
                        break;
                }
            }
        }else if(gameMode.equals("PUSH COLUMN")){
            // The bound is inclusive: 500 points earns it, 499 does not.
            if(Score>=500){
                game.setArchivement(GameServicesValues.ARCHIVEMENT_PUSH_COLUMN_MAKE_MORE_THAN_500_POINTS);
            }

        }else if(gameMode.equals("LEVEL BREAKER")){
            // Inclusive as well: 7000 earns it, 6999 does not.
            if(Score>=7000){
                game.setArchivement(GameServicesValues.ARCHIVEMENT_LEVEL_CLEAN_LEVEL_3);
            }
        }
    }
}
