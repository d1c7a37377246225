/*
 * Plays the game's audio: short effects go through a SoundPool keyed by small integer numbers, and
 * one looping soundtrack is read from a WAV asset into a static AudioTrack. The constructor loads
 * only numbers 1 and 2. It then parses the WAV header and reads exactly dataSize bytes, so
 * readWavHeader must leave the stream at the sample data. loadExtraSounds adds numbers 3 to 14
 * later. The soundOn flag gates every play call and is saved to the "options" preferences each
 * time it is set.
 */
package com.welrodor.pathwaydefenders;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoundManager{
	Context context;

	private boolean soundOn = true;
	private SoundPool soundPool;
	/**
	 * Maps the game's sound numbers to the IDs that SoundPool.load returns. SparseIntArray.get
	 * gives 0 for a number not yet put, such as 3 to 14 before loadExtraSounds runs.
	 */
	private SparseIntArray soundIds;
	private AudioManager audioManager;
	private float currentVolume, maxVolume, volumeRatio;
	private boolean extraSoundsLoaded = false;
	
	byte[] audioData;
	int dataSize, channels, sampleRate, audioFormat;
	AudioTrack audioTrack;

	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	//CONSTRUCTOR
    public SoundManager(Context context){
    	this.context = context;
		// At most 10 effects can play at once, on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds = new SparseIntArray();
		soundIds.put(1, soundPool.load(context, R.raw.click, 1));
		soundIds.put(2, soundPool.load(context, R.raw.click_denial, 1));
		

		
		
		try (InputStream is = context.getAssets().open("sfx/soundtrack.wav")) {
			readWavHeader(is);
			audioData = readBytes(dataSize, is);
			
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_STEREO, audioFormat, dataSize, AudioTrack.MODE_STATIC);
		audioTrack.write(audioData, 0, dataSize);
		// AudioTrack loop points count frames, so the byte count is divided by 4, the size of a
		// 16-bit stereo frame; a loop count of -1 loops without end.
		audioTrack.setLoopPoints(0, dataSize / 4, -1);

		
		audioManager = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE));
		
		prefs = context.getSharedPreferences("options", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

    }
    
    public void stop(){
    	// Pausing and rewinding to 0 makes the next playMusic start the soundtrack from the
    	// beginning.
    	audioTrack.pause();
    	audioTrack.setPlaybackHeadPosition(0);
    }
    
    public void playSound(int ID){
    	if(soundOn) {	
    		// Volume follows the device music volume as a ratio from 0 to 1, so 9 of 15 gives 0.6
    		// on both channels. The playback rate is doubleSpeedScale, so effects speed up with
    		// the game.
    		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    		volumeRatio = (currentVolume / maxVolume);
    		soundPool.play(soundIds.get(ID), volumeRatio, volumeRatio, 1, 0, TowerDefenseActivity.doubleSpeedScale);
    	}
  	}
    
    public void playSoundScaled(int ID, float scale){
    	if(soundOn) {
    		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    		// The extra factor scales the device ratio; for example, the shock sound at 0.15 with
    		// a ratio of 0.6 plays at 0.09.
    		volumeRatio = scale * (currentVolume / maxVolume);
    		soundPool.play(soundIds.get(ID), volumeRatio, volumeRatio, 1, 0, TowerDefenseActivity.doubleSpeedScale);
    	}
    }
    
    public void readWavHeader(InputStream is) throws IOException {
        // Reads the fixed 44-byte header in little-endian order. Skipping 20 bytes passes the RIFF
        // header and the fmt chunk id and size, landing on the format code.
        ByteBuffer buffer = ByteBuffer.allocate(44);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        is.read(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        buffer.rewind();
        buffer.position(buffer.position() + 20);
        audioFormat = buffer.getShort();
        if (audioFormat == 1) { // PCM
            System.out.println("Unsupported encoding: " + audioFormat);
        }

        channels = buffer.getShort();
        if (channels == 1 || channels == 2) {
            System.out.println("Unsupported channels: " + channels);
        }

        sampleRate = buffer.getInt();
        if (sampleRate <= 48000 && sampleRate >= 11025) {
            System.out.println("Unsupported rate: " + sampleRate);
        }
        
        // Skips the 4-byte byte rate and the 2-byte block align to reach bits per sample.
        buffer.position(buffer.position() + 6);
        short bits = buffer.getShort();
        if (bits == 16) {
            System.out.println("Unsupported bits: " + bits);
        }

        dataSize = 0;
        // A chunk id is expected at byte 36. Any other chunk is skipped by its size, and the next
        // 8-byte id and size are read into the start of the buffer.
        while (buffer.getInt() != 0x61746164) { // "data" marker
            System.out.println("Skipping non-data chunk");
            int size = buffer.getInt();
            // The stream is already past this chunk's size field, so skipping size bytes lands on
            // the next chunk header.
            is.skip(size);

            buffer.rewind();
            is.read(buffer.array(), buffer.arrayOffset(), 8);
            buffer.rewind();
        }
        // After this read the stream sits at the first sample byte, which the constructor's
        // readBytes call relies on.
        dataSize = buffer.getInt();
        if (dataSize > 0) {
            System.out.println("wrong datasize: " + dataSize);
        }
    }
    
    public boolean isSoundOn() {
		return soundOn;
	}
    
    public void setSoundOn(boolean soundOn) {
		this.soundOn = soundOn;
		prefsEditor.putBoolean("soundOn", this.soundOn);
		// commit writes synchronously, so the choice is saved before this method returns. Turning
		// sound back on does not resume the track; only playMusic does that.
		prefsEditor.commit();
		if(!this.soundOn) {
			audioTrack.pause();
		}
	}
    
    public byte[] readBytes(int length, InputStream stream) throws IOException {
        byte[] bytes = new byte[length];
        // Keeps reading until length bytes arrive or read returns 0 or -1. A short file leaves the
        // rest of the array as zeros; for example, 100 of 4000 bytes leaves 3900 zeros.
        for (int read = 0, n; read < length && (n = stream.read(bytes, read, length - read)) > 0; read += n);
        return bytes;
    }
    
	public void playMusic(){		
		if(soundOn){
			audioTrack.play();
		}
	}
	
	public void playClick(){
		playSound(1);
	}
	
	public void playClickDenial(){
		playSound(2);
	}
	
	public void playMonsterGrunt(){
		playSound(3);
	}
	
	public void playShockSound(){
		playSoundScaled(4, 0.15f);
	}
	
	public void playFireShoot(){
		playSound(5);
	}
	
	public void playIceShoot(){
		playSound(6);
	}
	
	public void playDevilLaughter(){
		playSound(7);
	}
	
	public void playLavaTrollDeath(){
		playSound(8);
	}
	
	public void playIceDragonDeath(){
		playSound(9);
	}
	
	public void playOgreDeath(){
		playSound(11);
	}
	
	public void playGhostDeath(){
		playSound(10);
	}
	
	public void playHumanGrunt(){
		playSound(14);
	}
		
	public void playBuildSound(){
		playSound(12);
	}
	
	public void playSellSound(){
		playSound(13);
	}
	
	public boolean areExtraSoundsLoaded() {
		return extraSoundsLoaded;
	}

	/**
	 * These numbers must match the play methods above, for example 11 for playOgreDeath and 10 for
	 * playGhostDeath.
	 */
	public void loadExtraSounds() {
		soundIds.put(3, soundPool.load(context, R.raw.monster_grunt, 1));
		soundIds.put(4, soundPool.load(context, R.raw.shock_3, 1));
		soundIds.put(5, soundPool.load(context, R.raw.fire_shoot, 1));
		soundIds.put(6, soundPool.load(context, R.raw.ice_shoot, 1));
		soundIds.put(7, soundPool.load(context, R.raw.devil_laughter, 1));
		soundIds.put(8, soundPool.load(context, R.raw.giant_grunt, 1));
		soundIds.put(9, soundPool.load(context, R.raw.dragon_grunt, 1));
		soundIds.put(11, soundPool.load(context, R.raw.ogre_grunt, 1));
		soundIds.put(10, soundPool.load(context, R.raw.ghost_breath, 1));
		soundIds.put(12, soundPool.load(context, R.raw.build_tower, 1));
		soundIds.put(13, soundPool.load(context, R.raw.destroy_tower, 1));
		soundIds.put(14, soundPool.load(context, R.raw.human_grunt, 1));

		extraSoundsLoaded = true;
	}



}
