/*
 * Plays raw sound resources through one SoundPool and keeps a map from resource id to the pool's
 * sound id, so each resource loads once. Play loads a missing resource and then retries itself.
 * unload and removeAllSound drop entries, and removeAllSound also releases the pool and builds a
 * fresh one.
 */
package com.wt.vtdzwpj;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPools {
	private SoundPool pool;// 声音池

	private HashMap<Integer, Integer> soundPoolMap;// 资源ID到声音池中声音编号的映射
	private int streamVolume;// 当前音量
	private int curSoundId;// 最近加载的声音资源ID
	private Context context;
	private AudioManager mgr;

	public SoundPools(Context context) {
		this.context = context;
		Init();
	}

	/**
	 * 初始化声音池
	 */
	private void Init() {
		// At most 8 streams can play at once, all on the music stream.
		pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * 加载声音
	 * 
	 * @param id
	 */
	public void LoadRes(int id) {
		synchronized (this) {
			curSoundId = id;
			// The id is recorded even when it is already cached, and the sound id that load
			// returns becomes the map value.
			if (!soundPoolMap.containsKey(id))
				soundPoolMap.put(curSoundId, pool.load(context, id, 1));
		}
	}

	/**
	 * 卸载声音
	 * 
	 * @param id
	 */
	public void unload(int id) {
		// An id that was never loaded has no entry, and unboxing the null result throws
		// NullPointerException.
		int i = soundPoolMap.get(id);// 获取声音资源编号
		soundPoolMap.remove(id);// 同步删除声音编号
		pool.unload(i);
	}

	/**
	 * 删除所有声音
	 */
	public void removeAllSound() {
		Integer[] ints = new Integer[soundPoolMap.size()];// 定义声音资源数组
		soundPoolMap.values().toArray(ints);// 装载所有声音编号
		for (int i = 0; i < ints.length; ++i)// 依次从池中卸载所有声音资源
			pool.unload(ints[i]);
		soundPoolMap.clear();// 清除声音编号数组
		ReleasePool();
		Init();
	}

	/**
	 * 释放声音池
	 */
	private void ReleasePool() {
		pool.release();
		pool = null;
	}

	/**
	 * 播放声音
	 * 
	 * @param id
	 * @param uLoop
	 *            :>0-表示重复多少次 -1-表示一直循环
	 */
	public void Play(int id, int uLoop) {
		if (soundPoolMap.containsKey(id)) {
			int soundId = soundPoolMap.get(id);
			streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前音量
			pool.play(soundId, streamVolume, streamVolume, 1, uLoop, 1.0f);
		} else {
			LoadRes(id);
			Play(id, uLoop);
		}
	}

	/**
	 * 播放一次声音
	 * 
	 * @param id
	 */
	public void Play(int id) {
		// A loop count of 0 plays the sound once.
		Play(id, 0);
	}
}
